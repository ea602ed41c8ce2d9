/*
 * An eagerly created singleton whose snapshot is made once and returned as the same object on
 * every call.
 */
package unnamed;

/**
 * Holds the config snapshot that is in force.
 */
public final class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private final Object snapshot = new ConfigSnapshot();

    private ConfigHolder() {
    }

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public Object getSnapshot() {
        return this.snapshot;
    }
}
