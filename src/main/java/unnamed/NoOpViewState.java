/*
 * Applier that ignores every call; tags views bound to items needing no selection visuals.
 */
package unnamed;

import android.view.View;

final class NoOpViewState implements ViewStateApplier {
    private NoOpViewState() {
    }

    NoOpViewState(byte b) {
        this();
    }

    @Override
    public final void applyState(View view, boolean selected, boolean animate) {
    }
}
