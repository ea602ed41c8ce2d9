/*
 * Stores the selected flag and casts the view to FolderView to animate its selection; used for
 * collapsed folders.
 */
package unnamed;

import android.view.View;

final class SelectableViewState implements ViewStateApplier {
    private boolean selected;

    private SelectableViewState() {
    }

    SelectableViewState(byte b) {
        this();
    }

    @Override
    public final void applyState(View view, boolean selected, boolean animate) {
        this.selected = selected;
        ((FolderView) view).animateSelection(selected, animate);
    }
}
