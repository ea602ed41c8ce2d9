/*
 * Forwards badge changes to the menu by posting an OperaMenuBadgeRunnable onto it; the badge type
 * is ignored.
 */
package com.opera.android;

import unnamed.BadgeListener;

public final class OperaMenuVisibilityListener extends BadgeListener
{
    final OperaMenu menu;

    OperaMenuVisibilityListener(OperaMenu menu) {
        this.menu = menu;
    }

    @Override
    public final void onBadgeChanged(boolean visible, int type)
    {
        this.menu.post(new OperaMenuBadgeRunnable(this.menu, visible));
    }
}
