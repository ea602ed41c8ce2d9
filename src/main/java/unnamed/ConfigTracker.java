package unnamed;

/**
 * Keeps the current ad config, read at the clock's time, and passes each new config on to its
 * listeners.
 */
final class ConfigTracker implements ConfigListener {
    final ListenerList<ConfigListener> listeners = new ListenerList<>();
    private final Clock clock;
    AdConfig config;
    long updatedAt;

    ConfigTracker(Clock clock, AdConfig config) {
        this.clock = clock;
        this.config = config;
        this.updatedAt = clock.now();
    }

    @Override
    public void onConfigChanged(AdConfig config) {
        this.config = config;
        this.updatedAt = this.clock.now();
        for (ConfigListener listener : this.listeners) {
            listener.onConfigChanged(config);
        }
    }
}
