/*
 * Collects per-session action statistics in mutable lists and keeps the last disambiguation
 * outcome as an int.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ActionStats {
    private int disambiguation;
    private final List<TabSwitchRecord> tabSwitches = new ArrayList<>();
    private final List<ErrorRecord> errors = new ArrayList<>();
    private final List<NavigationRecord> navigations = new ArrayList<>();
    private final List<SearchActionRecord> searchActions = new ArrayList<>();

    /**
     * Returns the live list, not a copy, so callers add records through it and their additions
     * change these stats.
     */
    public List<TabSwitchRecord> getTabSwitches() {
        return tabSwitches;
    }

    public List<ErrorRecord> getErrors() {
        return errors;
    }

    public List<NavigationRecord> getNavigations() {
        return navigations;
    }

    public List<SearchActionRecord> getSearchActions() {
        return searchActions;
    }

    /**
     * Stores the outcome of the last disambiguation prompt.
     */
    public void setDisambiguation(int disambiguation) {
        this.disambiguation = disambiguation;
    }
}
