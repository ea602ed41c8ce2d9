package unnamed;

import android.view.View;

import java.util.LinkedList;
import java.util.List;

/**
 * Base class for navigation tab presenters.
 */
public abstract class AbstractTabPresenter implements TabProvider {
    /**
     * FIFO of pending requests; the head is the one being shown.
     */
    private final List<PendingTabRequest> queue;
    protected final View view;
    boolean viewHidden;
    boolean pendingRelease;
    BaseTab activeTab;

    protected AbstractTabPresenter(View view) {
        queue = new LinkedList<>();
        this.view = view;
    }

    /**
     * Tests whether a tab can be reused
     * */
    public abstract boolean canReuse(NavigationTab tab);

    /**
     * Returns the view that the load snackbar is shown on.
     */
    public abstract View createView();

    /**
     * Create a tab of the underlying type.
     */
    public abstract BaseTab instantiateTab(boolean lazy);

    /**
     * Removes the current element from the queue and starts the next one, if any.
     *
     * @return true if a next element was started.
     */
    synchronized boolean advanceQueue() {
        // Precondition: the queue is non-empty; the finished head is removed here.
        queue.remove(0);
        if (!queue.isEmpty()) {
            startTransition(queue.get(0));
            return true;
        }
        return false;
    }

    protected final BaseTab createTab(boolean lazy) {
        BaseTab tab = instantiateTab(lazy);
        tab.loadTitle();
        return tab;
    }

    /**
     * Only the first request starts right away; later ones wait for advanceQueue.
     */
    protected final synchronized void enqueue(BaseTab tab, PageLoadCallback loadCallback) {
        PendingTabRequest req = new PendingTabRequest(tab, loadCallback, (byte) 0);
        queue.add(queue.size(), req);
        if (queue.size() <= 1) {
            Tab currentTab = ServiceLocator.getActivityTracker().currentTab;
            NavigationTab pendingTab = currentTab != null ? currentTab.getNavigationTab() : null;
            // A reusable current tab becomes active for the whole run.
            if (pendingTab != null && canReuse(pendingTab)) {
                this.activeTab = (BaseTab) pendingTab;
                activeTab.onEnter();
            }
            // A gone view is made invisible so it takes part in layout, and restored to gone when
            // the queue drains.
            if (view.getVisibility() == View.GONE) {
                view.setVisibility(View.INVISIBLE);
                viewHidden = true;
            }
            startTransition(req);
        }
    }

    private void startTransition(PendingTabRequest req) {
        req.tab.onDeactivated();
        ThreadChecker.post(new TabShowRunnable(this, req));
    }
}
