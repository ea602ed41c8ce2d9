/*
 * Posted by AbstractTabPresenter for the head of its queue. run shows a snackbar on the
 * presenter's view and passes itself as the load callback. onLoadFinished forwards the result and
 * advances the queue; once the queue is empty, it settles the active tab and restores the view's
 * GONE state.
 */
package unnamed;

import android.view.View;
import com.opera.android.R;

final class TabShowRunnable implements Runnable, PageLoadCallback {

    final AbstractTabPresenter owner;
    private final PendingTabRequest entry;

    public TabShowRunnable(AbstractTabPresenter owner, PendingTabRequest entry) {
        this.owner = owner;
        this.entry = entry;
    }

    public final void run() {
        BaseTab tab = this.entry.tab;
        AbstractTabPresenter p = tab.owner;
        tab.getView();
        View view = p.createView();
        SnackbarUtils.show(view, ResourceUtils.getString(view.getContext(), FeatureFlags.isEnabled() ? R.color.tab_opened_message : R.color.tab_opened_message_legacy), this);
    }

    @Override
    public final void onLoadFinished(LoadResult result) {
        this.entry.callback.onLoadFinished(result);
        // Cleanup runs only when no next request was started. A tab with a pending release is
        // deactivated and then activated again.
        if (!this.owner.advanceQueue()) {
            if (this.owner.activeTab != null) {
                this.owner.activeTab.onDeactivated();
                if (this.owner.pendingRelease) {
                    this.owner.activeTab.onActivated();
                    this.owner.pendingRelease = false;
                }
                this.owner.activeTab = null;
            }
            if (this.owner.viewHidden) {
                // Set back to GONE only if the view is still INVISIBLE, leaving any other
                // visibility in place.
                if (this.owner.view.getVisibility() == View.INVISIBLE) {
                    this.owner.view.setVisibility(View.GONE);
                }
                this.owner.viewHidden = false;
            }
        }
    }
}
