/*
 * The private constructor leaves record as the only way to make one. record stamps wall-clock
 * milliseconds and posts the event on EventBus straight away.
 */
package unnamed;

/**
 * Posted when a tab visited a page that is kept in the history.
 */
public final class VisitRecorder {
    public final Tab tab;
    public final String url;
    public final long time;

    private VisitRecorder(Tab tab, String url, long time) {
        this.tab = tab;
        this.url = url;
        this.time = time;
    }

    static void record(Tab tab, String url) {
        EventBus.post(new VisitRecorder(tab, url, System.currentTimeMillis()));
    }
}
