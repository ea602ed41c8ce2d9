/*
 * An eager singleton whose config is built once as ConfigValues(0); the field is final, so it is
 * never replaced.
 */
package unnamed;

/**
 * Holds the current remote config; until another arrives it is the default, with no TTL.
 */
public final class RemoteConfig {
    private static final RemoteConfig instance = new RemoteConfig();
    private final Object config = new ConfigValues(0);

    public static RemoteConfig getInstance() {
        return instance;
    }

    public Object getConfig() {
        return config;
    }
}
