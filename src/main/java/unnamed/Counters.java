/*
 * Holds session counters as a map from slot to long. It also holds bottom-sheet, page-load and
 * per-version WebView statistics, each handed out as a live object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Counters {
    private final Map<Integer, Long> values = new HashMap<>();
    private final BottomSheetStats bottomSheetStats = new BottomSheetStats();
    private final List<Object> pageLoadKeys = new ArrayList<>();
    private final Map<String, WebViewStats> webViewStats = new HashMap<>();

    /**
     * Returns the value in the slot, 0 when it was never set.
     */
    public long get(int slot) {
        Long value = values.get(slot);
        return value != null ? value : 0L;
    }

    public void set(int slot, long value) {
        // Overwrites any earlier value in the slot.
        values.put(slot, value);
    }

    /**
     * Unset slots read as 0, so the first increment stores 1.
     */
    public void increment(int slot) {
        set(slot, get(slot) + 1);
    }

    public BottomSheetStats getBottomSheetStats() {
        return bottomSheetStats;
    }

    /**
     * Holds one entry per counted page load, keyed by what was loaded.
     */
    public List<Object> getPageLoadKeys() {
        // Returns the live list; callers add to it directly.
        return pageLoadKeys;
    }

    /**
     * WebView counters keyed by WebView version.
     */
    public Map<String, WebViewStats> getWebViewStats() {
        return webViewStats;
    }
}
