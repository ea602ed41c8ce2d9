/*
 * Flattens a synced session into one array of tabs. It asks native code for the session's windows,
 * then for each window's tabs, and keeps the window order and the tab order within each window.
 */
package unnamed;

import com.opera.android.sync.SyncedSession;
import com.opera.android.sync.SyncedSessionTab;
import com.opera.android.sync.SyncedSessionWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SyncedTabsHelper {
	public static SyncedSessionTab[] getSessionTabs(SyncedSession session) {
		SyncedSessionWindow[] sessionWindows = SyncedSession.nativeGetSessionWindows(session.tag);
		List tabList = new ArrayList();
		SyncedSessionWindow[] sessions = sessionWindows;

		for (SyncedSessionWindow sessionWindow : sessions) {
			tabList.addAll(Arrays.asList(SyncedSessionWindow.nativeGetWindowTabs(sessionWindow.tag, sessionWindow.id)));
		}

		return (SyncedSessionTab[]) tabList.toArray(new SyncedSessionTab[tabList.size()]);
	}
}
