/*
 * Exposes the dragged view to drag code and drop targets.
 */
package unnamed;

import android.view.View;

/**
 * Where a drag started: the view being dragged.
 */
public interface DragSource {
    View getDragView();
}
