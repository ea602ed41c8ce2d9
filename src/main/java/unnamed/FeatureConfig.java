/*
 * Fixed at construction: a bit mask of server-enabled features and one overall switch, read
 * through the two isEnabled overloads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The features the server enables for this install, one bit each, and whether the feature set as
 * a whole is on.
 */
public final class FeatureConfig {
    private final int flags;
    private final boolean enabled;
    private final List<SearchEngineObserver> listeners = new ArrayList<>();

    public FeatureConfig(int flags, boolean enabled) {
        this.flags = flags;
        this.enabled = enabled;
    }

    /**
     * True if any bit of flag is set: with flags 64, isEnabled(64) and isEnabled(65) are true and
     * isEnabled(1) is false.
     */
    public boolean isEnabled(int flag) {
        return (flags & flag) != 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public FeatureConfig getFlags() {
        return this;
    }

    public void addListener(SearchEngineObserver listener) {
        listeners.add(listener);
    }
}
