/*
 * Holds dialog and sheet requests tied to tabs and hands them out only for the selected tab.
 * Selecting a tab sets the active owner, cancels whatever request UiManager is showing and runs
 * its queue again. Removing a tab withdraws each request of that tab and dismisses its provider or
 * sheet. next scans in FIFO order for the first request owned by the active tab, so other tabs'
 * requests wait without blocking it.
 */
package unnamed;

import java.util.Iterator;

public final class UiRequestQueue extends RequestQueueBase<UiRequest> implements TabObserver {
    private Tab activeOwner;

    public UiRequestQueue(UiManager manager) {
        super(manager);
    }

    /**
     * Withdraws the request's UI by calling dismiss on the provider or sheet that matches its
     * type; any other type is left alone.
     */
    private static void dispatch(UiRequest request) {
        if (request.type == RequestType.DIALOG) {
            request.dialog.dismiss();
        } else if (request.type == RequestType.SHEET) {
            request.sheet.dismiss();
        }

    }

    /**
     * Owners are compared by identity. Example: with tab A active, a queue of [A1, B1, A2] returns
     * A1 and leaves [B1, A2]; with no active tab or no match it returns null and removes nothing.
     */
    public final UiRequest next() {
        if (this.activeOwner != null) {
            Iterator<UiRequest> iterator = items.iterator();

            while (true) {
                UiRequest request;
                do {
                    if (!iterator.hasNext()) {
                        return null;
                    }

                    request = iterator.next();
                } while (request.owner != this.activeOwner);

                iterator.remove();
                return request;
            }
        } else {
            return null;
        }
    }

    public final void setActiveOwner(Tab tab) {
        // Stored before the cancel, so any queue run that the cancel causes already serves the new
        // tab; a null tab stops requests being handed out and skips the rerun.
        this.activeOwner = tab;
        if (manager.active != null) {
            manager.cancelActive();
        }

        if (tab != null) {
            manager.processQueue();
        }

    }

    public final void enqueueSheet(SheetBuilder sheetBuilder, Tab tab) {
        this.enqueue(new UiRequest(tab, RequestType.SHEET, null, sheetBuilder));
    }

    /**
     * A still-queued request is removed and dismissed, and the search stops at the first match;
     * only when none is queued is the active dialog cancelled, and only if it came from this
     * provider.
     */
    public final void removeDialog(DialogProvider dialogProvider) {
        Iterator<UiRequest> iterator = items.iterator();

        while (iterator.hasNext()) {
            UiRequest request = iterator.next();
            if (request.type == RequestType.DIALOG && request.dialog == dialogProvider) {
                iterator.remove();
                dispatch(request);
                return;
            }
        }

        if (manager.active != null && manager.active.provider == dialogProvider) {
            manager.cancelActive();
        }
    }

    /**
     * Removes and dismisses every request owned by the tab, using iterator removal so the scan
     * continues.
     */
    public final void removeFor(Tab tab) {
        Iterator<UiRequest> iterator = items.iterator();
        while (iterator.hasNext()) {
            UiRequest request = iterator.next();
            if (request.owner == tab) {
                iterator.remove();
                dispatch(request);
            }
        }

    }

    @Override
    public void onTabAdded(Tab tab) {
    }

    @Override
    public void onTabRemoved(Tab tab, int index, boolean animate) {
        // Only queued requests are withdrawn; a request of this tab that is already on screen is
        // not cancelled here.
        removeFor(tab);
    }

    @Override
    public void onTabReplaced(Tab tab, Tab replacement) {
    }

    @Override
    public void onTabSelected(Tab tab) {
        setActiveOwner(tab);
    }
}
