package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the current tab and the URLs opened in tabs, with why each was opened.
 */
public class PageTracker {
    private int currentTabId = -1;
    final Map<String, OpenReason> openedUrls = new HashMap<>();

    public int getCurrentTabId() {
        return currentTabId;
    }

    public void setCurrentTabId(int currentTabId) {
        this.currentTabId = currentTabId;
    }

    public void trackUrl(String url, OpenReason reason) {
        openedUrls.put(url, reason);
    }
}
