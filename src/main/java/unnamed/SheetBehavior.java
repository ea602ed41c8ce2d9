/*
 * Declares the height, padding, background and expanded-state calls a sheet exposes.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface SheetBehavior {
    float getHeight();

    void setPadding(int left, int top, int right, int bottom);
    void setBackground(Drawable drawable);

    boolean isExpanded();
}
