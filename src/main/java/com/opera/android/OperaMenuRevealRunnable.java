package com.opera.android;

import android.view.View;

import unnamed.MenuAnimations;

final class OperaMenuRevealRunnable
        implements Runnable {
    final OperaMenuUpdateListener listener;

    OperaMenuRevealRunnable(OperaMenuUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Reveals only an INVISIBLE menu; GONE or visible menus are left alone. The animator
        // starts before the menu becomes VISIBLE.
        if (this.listener.menu.getVisibility() == View.INVISIBLE) {
            MenuAnimations.createShowAnimator(this.listener.menu, this.listener.menu.getDefaultPadding()).start();
            this.listener.menu.setVisibility(View.VISIBLE);
        }
    }
}
