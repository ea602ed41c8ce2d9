package com.opera.android;

import android.view.View;

final class OperaMenuBadgeRunnable implements Runnable {
    final OperaMenu menu;
    final boolean visible;

    OperaMenuBadgeRunnable(OperaMenu menu, boolean visible) {
        this.menu = menu;
        this.visible = visible;
    }

    /**
     * The offline entry may be absent from the current layout and is then skipped; when present,
     * its badge view must exist.
     */
    @Override
    public final void run() {
        View itemsContainer = menu.findViewById(2131887158);
        View offlineButton = itemsContainer.findViewById(2131886163);
        if (offlineButton != null) {
            View badge = offlineButton.findViewById(2131886806);
            badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
