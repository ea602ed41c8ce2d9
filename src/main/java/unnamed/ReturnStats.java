/*
 * Holds three separate lists of return records: returns to a tab, to the start page and to the
 * app. Each getter hands out the live list itself, so whatever a caller adds or clears changes
 * these stats.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReturnStats {
    private final List<ReturnToTabRecord> tabReturns = new ArrayList<>();
    private final List<ReturnToStartRecord> startPageReturns = new ArrayList<>();
    private final List<ReturnToAppRecord> appReturns = new ArrayList<>();

    public List<ReturnToTabRecord> getTabReturns() {
        return tabReturns;
    }

    public List<ReturnToStartRecord> getStartPageReturns() {
        return startPageReturns;
    }

    public List<ReturnToAppRecord> getAppReturns() {
        return appReturns;
    }
}
