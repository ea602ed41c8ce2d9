// Stands in for the native sync engine behind SyncedSessionWindow: the tabs that
// ShadowNativeSyncManager keeps for a window. Installed by robolectric.properties.
package com.opera.android.sync;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SyncedSessionWindow.class)
public class ShadowSyncedSessionWindow {
    @Implementation
    protected static SyncedSessionTab[] nativeGetWindowTabs(String sessionTag, long windowId) {
        List<SyncedSessionTab> list = ShadowNativeSyncManager.tabs.get(sessionTag + "/" + windowId);
        return list == null ? new SyncedSessionTab[0] : list.toArray(new SyncedSessionTab[0]);
    }
}
