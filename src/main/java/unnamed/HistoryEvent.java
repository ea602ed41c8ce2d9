/*
 * Immutable event for one visit: its URL, title and time, set at construction.
 */
package unnamed;

public class HistoryEvent {
    public final String url;
    public final String title;
    public final long time;

    public HistoryEvent(String url, String title, long time) {
        this.url = url;
        this.title = title;
        this.time = time;
    }
}
