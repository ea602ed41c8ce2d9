/*
 * Holds one remote config value, the referrer lifetime, fixed at construction.
 */
package unnamed;

/**
 * Values of the remote config.
 */
public final class ConfigValues {
    /** How long referrer data stays valid, in seconds. */
    public final long ttlSeconds;

    public ConfigValues(long ttlSeconds) {
        this.ttlSeconds = ttlSeconds;
    }
}
