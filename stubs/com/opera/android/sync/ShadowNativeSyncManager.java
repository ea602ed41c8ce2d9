// Stands in for the native sync engine behind NativeSyncManager: the sessions of the user's other
// devices that the engine keeps. The real engine fills them from the sync server and builds them
// through their @CalledByNative factories; here whoever plays the server hands the built sessions,
// windows and tabs to add. Installed by robolectric.properties.
package com.opera.android.sync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeSyncManager.class)
public class ShadowNativeSyncManager {
    static final Map<String, SyncedSession> sessions = new LinkedHashMap<>();
    static final Map<String, List<SyncedSessionWindow>> windows = new HashMap<>();
    static final Map<String, List<SyncedSessionTab>> tabs = new HashMap<>();

    /** Keeps the session, with the window and its tabs, as a sync from the server does. */
    public static void add(SyncedSession session, SyncedSessionWindow window, SyncedSessionTab... windowTabs) {
        sessions.put(session.tag, session);
        List<SyncedSessionWindow> list = windows.get(session.tag);
        if (list == null) {
            list = new ArrayList<>();
            windows.put(session.tag, list);
        }
        list.add(window);
        tabs.put(window.tag + "/" + window.id, new ArrayList<>(Arrays.asList(windowTabs)));
    }

    @Implementation
    protected static SyncedSession[] nativeGetSyncedSessions() {
        return sessions.values().toArray(new SyncedSession[0]);
    }
}
