// Stands in for the native sync engine behind SyncedSession: the windows that
// ShadowNativeSyncManager keeps for a session. Installed by robolectric.properties.
package com.opera.android.sync;

import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SyncedSession.class)
public class ShadowSyncedSession {
    @Implementation
    protected static SyncedSessionWindow[] nativeGetSessionWindows(String sessionTag) {
        List<SyncedSessionWindow> list = ShadowNativeSyncManager.windows.get(sessionTag);
        return list == null ? new SyncedSessionWindow[0] : list.toArray(new SyncedSessionWindow[0]);
    }
}
