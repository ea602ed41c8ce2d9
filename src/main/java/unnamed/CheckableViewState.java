/*
 * Stores the selected flag and casts the view to FavoriteThumbnailView to animate its selection,
 * with or without animation.
 */
package unnamed;

import android.view.View;

final class CheckableViewState implements ViewStateApplier {
    private boolean checked;

    private CheckableViewState() {
    }

    CheckableViewState(byte b) {
        this();
    }

    @Override
    public final void applyState(View view, boolean selected, boolean animate) {
        this.checked = selected;
        ((FavoriteThumbnailView) view).animateSelection(selected, animate);
    }
}
