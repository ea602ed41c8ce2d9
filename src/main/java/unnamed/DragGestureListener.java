/*
 * Extends the platform gesture listener with the drag state and an up callback, which the base
 * listener lacks.
 */
package unnamed;

import android.view.GestureDetector;

/**
 * A gesture listener that tells whether a drag is going on, and hears the finger lift.
 */
public abstract class DragGestureListener extends GestureDetector.SimpleOnGestureListener {
    public abstract boolean isDragging();

    public abstract boolean onUp();
}
