package unnamed;

import android.view.View;

interface ViewStateApplier {
    /**
     * Implementations store selected as their state and pass both flags to the view.
     */
    void applyState(View view, boolean selected, boolean animate);
}
