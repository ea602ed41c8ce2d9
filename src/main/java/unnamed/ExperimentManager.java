package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the experiment flags in force and the listeners to tell when they change.
 */
public final class ExperimentManager {
    private static final ExperimentManager INSTANCE = new ExperimentManager();
    private final List<SettingsListener> listeners = new ArrayList<>();
    private final ExperimentConfig config = new ExperimentConfig(0);

    private ExperimentManager() {
    }

    public static ExperimentManager get() {
        return INSTANCE;
    }

    public static ExperimentManager getInstance() {
        return INSTANCE;
    }

    public ExperimentConfig getConfig() {
        return config;
    }

    public void addListener(SettingsListener listener) {
        listeners.add(listener);
    }
}
