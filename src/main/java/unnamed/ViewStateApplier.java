package unnamed;

import android.view.View;

interface ViewStateApplier {
    /**
     * Implementations store z as their state and pass both flags to the view.
     */
    void applyState(View view, boolean z, boolean z2);
}
