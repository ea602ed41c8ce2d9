package com.opera.android;

import unnamed.MenuAnimations;

final class OperaMenuRevealRunnable
        implements Runnable {
    final OperaMenuUpdateListener listener;

    OperaMenuRevealRunnable(OperaMenuUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Reveals only an INVISIBLE (4) menu; GONE or visible menus are left alone. The animator
        // starts before the menu becomes VISIBLE (0).
        if (this.listener.menu.getVisibility() == 4) {
            MenuAnimations.createShowAnimator(this.listener.menu, this.listener.menu.getDefaultPadding()).start();
            this.listener.menu.setVisibility(0);
        }
    }
}
