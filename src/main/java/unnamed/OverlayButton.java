/*
 * Mutable state shared by drawing and touch code. bounds is one reused RectF, visible starts true,
 * and pressed and tracking start false.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A button drawn on the camera overlay: its id, place, icon and touch state.
 */
public final class OverlayButton {
    public final int id;
    public final RectF bounds = new RectF();
    public Drawable icon;
    public boolean visible = true;
    public boolean pressed;
    public boolean tracking;

    public OverlayButton(int id) {
        this.id = id;
    }
}
