/*
 * Broadcast receiver that closes every private tab when it gets the close-all action that
 * createIntent builds. It first moves the current or pending selection off a private tab, then
 * removes private tabs from the shared tab list one by one. It finally reports the last closed tab
 * and notifies listeners.
 */
package com.opera.android.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import unnamed.BrowsingMode;
import unnamed.PrivateTabs;
import unnamed.ServiceLocator;
import unnamed.Tab;
import unnamed.TabManager;

public class PrivateTabsBroadcastReceiver extends BroadcastReceiver {

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, PrivateTabsBroadcastReceiver.class);
        intent.setAction("com.opera.android.ACTION_CLOSE_ALL_PRIVATE_TABS");
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored; PrivateTabs.onCloseAll runs even when no private tab is open.
        if (TextUtils.equals(intent.getAction(), "com.opera.android.ACTION_CLOSE_ALL_PRIVATE_TABS")) {
            PrivateTabs.onCloseAll(context);
            TabManager tabManager = ServiceLocator.getActivityTracker();
            if (tabManager.privateTabCount() == 0) {
                return;
            }
            // Moves selection off a private tab to the last normal tab, if there is one, before
            // closing begins.
            if (tabManager.currentTab != null) {
                if (tabManager.currentTab.getMode() == BrowsingMode.Private
                        && tabManager.normalTabCount() > 0) {
                    // Private tabs sit after all normal tabs in the list, so normalTabCount() - 1
                    // is the last normal tab: with 3 normal tabs that is index 2.
                    tabManager.selectTab(tabManager.tabs.get(tabManager.normalTabCount() - 1));
                }
            } else if (tabManager.pendingTab != null) {
                if (tabManager.pendingTab.getMode() == BrowsingMode.Private) {
                    tabManager.pendingTab = tabManager.normalTabCount() > 0
                            ? tabManager.tabs.get(tabManager.normalTabCount() - 1) : null;
                }
            } else { // No current or pending tab, so bail out
                return;
            }
            Tab lastRemoved = null;
            while (tabManager.privateTabCount() > 0) {
                // Index normalTabCount() is the first private tab; each close lowers
                // privateTabCount() until the loop ends.
                lastRemoved = tabManager.tabs.get(tabManager.normalTabCount());
                tabManager.closeTab(lastRemoved);
            }
            if (lastRemoved != null) {
                tabManager.onTabsClosed(lastRemoved);
            }
            tabManager.notifyChanged();
        }
    }
}
