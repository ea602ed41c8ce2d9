/*
 * Turns the refresh monitor's due state into visibility events: setting a listener starts the
 * poller with check, which compares the current due state with the last one seen and calls the
 * listener only when it flips.
 */
package unnamed;

/**
 * An ad handle that is enabled once its refresh monitor is due; the poller checks that and tells
 * the listener each time it changes.
 */
final class PollingAdHandle implements AdHandle {
    private final RefreshMonitor monitor;
    private final AdHandleFactory.Poller poller;
    private VisibilityListener listener;
    private boolean enabled;

    private PollingAdHandle(RefreshMonitor monitor, AdHandleFactory.Poller poller) {
        this.monitor = monitor;
        this.poller = poller;
        // Seeded at construction, so the first check reports only a change from this state, not
        // the state itself.
        this.enabled = monitor.isDue();
    }

    PollingAdHandle(RefreshMonitor monitor, AdHandleFactory.Poller poller, byte ignored) {
        this(monitor, poller);
    }

    /**
     * A null listener stops the polling.
     */
    @Override
    public final void addListener(VisibilityListener listener) {
        this.listener = listener;
        if (listener == null) {
            this.poller.stop();
        } else {
            this.poller.start(this::check);
        }
    }

    @Override
    public final boolean isEnabled() {
        // Reads the monitor directly, so it can differ from the cached value until the next check
        // runs.
        return this.monitor.isDue();
    }

    private void check() {
        boolean due = this.monitor.isDue();
        if (due != this.enabled) {
            this.enabled = due;
            if (this.listener != null) {
                this.listener.onActiveChanged(due);
            }
        }
    }
}
