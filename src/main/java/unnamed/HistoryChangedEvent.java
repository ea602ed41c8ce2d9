/*
 * Event carrying the changed history entries, holding the given list as is.
 */
package unnamed;

import java.util.List;

/**
 * Posted when the history of a web page tab changed, with its entries.
 */
public final class HistoryChangedEvent {
    public final List<HistoryEntry> entries;

    public HistoryChangedEvent(List<HistoryEntry> entries) {
        this.entries = entries;
    }
}
