/*
 * Supplies a Rect on request through its single getter.
 */
package unnamed;

import android.graphics.Rect;

public interface VisibleRectProvider {
    Rect getVisibleRect();
}
