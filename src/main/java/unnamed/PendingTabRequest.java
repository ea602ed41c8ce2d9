/*
 * Pairs a queued tab with the callback to notify when its load finishes; AbstractTabPresenter's
 * queue holds these.
 */
package unnamed;

final class PendingTabRequest {
    public final BaseTab tab;
    public final PageLoadCallback callback;

    private PendingTabRequest(BaseTab tab, PageLoadCallback callback) {
        this.tab = tab;
        this.callback = callback;
    }

    /**
     * The byte argument is ignored.
     */
    PendingTabRequest(BaseTab tab, PageLoadCallback callback, byte b) {
        this(tab, callback);
    }
}
