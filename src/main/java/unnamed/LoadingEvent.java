/*
 * Each new event overwrites one static record, so current() returns the latest state; before any
 * event is posted, it reports not loading.
 */
package unnamed;

/**
 * Posted when the page loading starts or ends; the last one is kept for views that come later.
 */
public final class LoadingEvent {
    private static LoadingEvent last = new LoadingEvent(false);

    public final boolean loading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
        last = this;
    }

    static LoadingEvent current() {
        return last;
    }
}
