/*
 * Reports the offline pages badge once per start from OfflinePages.hasPages; stop only rearms it,
 * so the next start reports again.
 */
package unnamed;

/**
 * Tells its listener whether offline pages wait to be read, each time the menu is attached.
 */
public final class BadgeObserver {
    /**
     * Type number passed to onBadgeChanged for the offline pages badge.
     */
    static final int OFFLINE_PAGES = 0;

    private final BadgeListener listener;
    private boolean started;

    public BadgeObserver(BadgeListener listener) {
        this.listener = listener;
    }

    public final void start() {
        if (!started) {
            started = true;
            listener.onBadgeChanged(OfflinePages.hasPages(), OFFLINE_PAGES);
        }
    }

    public final void stop() {
        started = false;
    }
}
