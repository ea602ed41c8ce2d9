/*
 * Carries the number of restored history entries as a fixed value for whoever receives the event.
 */
package unnamed;

/**
 * Posted when a page's back/forward history has been restored with entryCount entries.
 */
public class HistoryRestoredEvent {
    public final int entryCount;

    public HistoryRestoredEvent(int entryCount) {
        this.entryCount = entryCount;
    }
}
