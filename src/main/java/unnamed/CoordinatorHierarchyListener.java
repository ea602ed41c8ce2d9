/*
 * Forwards child add and remove notifications of a CoordinatorLayout to the layout's field g when
 * it is set. On removal, the layout's b(2) is called first, even when g is null.
 */
package unnamed;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;

public final class CoordinatorHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    final CoordinatorLayout layout;

    public CoordinatorHierarchyListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    public final void onChildViewAdded(View parent, View child) {
        if (layout.g != null) {
            layout.g.onChildViewAdded(parent, child);
        }
    }

    public final void onChildViewRemoved(View child, View target) {
        layout.b(2);
        if (layout.g != null) {
            layout.g.onChildViewRemoved(child, target);
        }
    }
}
