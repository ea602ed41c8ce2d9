/*
 * Shows or hides the badge on the offline-pages menu entry. It is posted by
 * OperaMenuVisibilityListener, so the change runs on the menu's UI thread, and nothing happens
 * when the entry is not in the items container.
 */
package com.opera.android;

import android.view.View;

final class OperaMenuBadgeRunnable implements Runnable {
    final OperaMenu menu;
    final boolean visible;

    OperaMenuBadgeRunnable(OperaMenu menu, boolean visible) {
        this.menu = menu;
        this.visible = visible;
    }

    @Override
    public final void run() {
        View itemsContainer = menu.findViewById(R.id.menu_items_container);
        View offlineButton = itemsContainer.findViewById(R.id.menu_offline_pages);
        if (offlineButton != null) {
            View badge = offlineButton.findViewById(R.id.menu_item_badge);
            badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
