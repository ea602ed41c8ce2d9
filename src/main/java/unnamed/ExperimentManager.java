/*
 * One shared instance, reached by either get or getInstance, that reads the experiment bits afresh
 * on every getConfig and keeps a list of listeners.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the experiment flags in force and the listeners to tell when they change. The flags are
 * the bit set kept under "experiments" in the feature flags preferences (none when unset).
 */
public final class ExperimentManager {
    private static final ExperimentManager INSTANCE = new ExperimentManager();
    /**
     * A plain ArrayList with no synchronization or duplicate check.
     */
    private final List<SettingsListener> listeners = new ArrayList<>();

    private ExperimentManager() {
    }

    public static ExperimentManager get() {
        return INSTANCE;
    }

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    /**
     * No caching: each call reads the preference and wraps the int, so a stored change shows on
     * the next call, and a missing key gives 0, meaning all flags are off.
     */
    public ExperimentConfig getConfig() {
        return new ExperimentConfig(
                ServiceLocator.getSharedPreferences(PrefFiles.FEATURE_FLAGS).getInt("experiments", 0));
    }

    public void addListener(SettingsListener listener) {
        listeners.add(listener);
    }
}
