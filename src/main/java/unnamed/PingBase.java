/*
 * Keeps an enabled flag in step with the event-bus registration of every handler in its list.
 * StatsBackend's setUsageEnabled is routed into the same switch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the statistics pings: the file they are kept in, their kind, their event handlers,
 * and whether collecting is enabled.
 */
public abstract class PingBase implements StatsBackend {
    final String statsFile;
    final PingType type;
    final List<BaseHandler> handlers = new ArrayList<>();
    boolean enabled;

    protected PingBase(String statsFile, PingType type) {
        this.statsFile = statsFile;
        this.type = type;
    }

    @Override
    public final void setUsageEnabled(boolean enabled) {
        setEnabled(enabled);
    }

    /** Enabled, its handlers take their events from the bus; disabled, they take none. */
    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Only the handlers already in the list at the time of this call are registered or
        // unregistered.
        for (BaseHandler handler : handlers) {
            if (enabled) {
                EventBus.register(handler);
            } else {
                EventBus.unregister(handler);
            }
        }
    }

    /**
     * Told how long the app was in the background.
     */
    void onBackgroundTime(long time) {
    }
}
