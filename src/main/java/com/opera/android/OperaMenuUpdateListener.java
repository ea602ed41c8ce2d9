/*
 * When the view is ready, posts OperaMenuRevealRunnable to the menu, deferring the reveal
 * animation to a later pass of its message queue.
 */
package com.opera.android;

import unnamed.ViewCallback;

public final class OperaMenuUpdateListener
        implements ViewCallback {
    final OperaMenu menu;

    public OperaMenuUpdateListener(OperaMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onViewReady() {
        this.menu.post(new OperaMenuRevealRunnable(this));
    }
}
