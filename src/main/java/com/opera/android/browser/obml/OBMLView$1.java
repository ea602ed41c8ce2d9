/*
 * Permission callback used for the contacts request: when access is granted it cancels and clears
 * the session store's pending task on the main thread, then refreshes the store. A denial does
 * nothing.
 */
package com.opera.android.browser.obml;

import unnamed.BundleStore;
import unnamed.PermissionCallback;
import unnamed.ServiceLocator;
import unnamed.ThreadChecker;

public final class OBMLView$1 extends PermissionCallback {
    final OBMLView view;

    OBMLView$1(OBMLView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onPermissionResult(boolean granted) {
        if (granted) {
            BundleStore bundleStore = ServiceLocator.getSessionManager();
            ThreadChecker.checkOnMainThread();
            // Any earlier task is cancelled and dropped first, so only the refresh's work remains.
            if (bundleStore.pendingTask != null) {
                bundleStore.pendingTask.cancel(true);
                bundleStore.pendingTask = null;
            }
            bundleStore.refresh();
        }
    }
}
