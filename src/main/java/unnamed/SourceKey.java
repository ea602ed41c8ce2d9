/*
 * A value object whose equality and hash both come from one string, so it can serve as a map key
 * for sources.
 */
package unnamed;

/**
 * Cache key of an ad source: the kind and description of its provider config. All internal
 * sources share one key.
 */
final class SourceKey {
    private static final String INTERNAL = "internal";

    private final String key;

    private SourceKey(String key) {
        this.key = key;
    }

    SourceKey(AdProviderConfig config, byte ignored) {
        this(keyOf(config));
    }

    SourceKey(byte ignored) {
        this(INTERNAL);
    }

    static String keyOf(AdProviderConfig config) {
        // For example, a config of class a.B that describes itself as x gives the key "a.B:x". Two
        // configs of one class with equal descriptions therefore share a key.
        return config.getClass().getName() + ":" + config.describe();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SourceKey && this.key.equals(((SourceKey) o).key);
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public String toString() {
        return this.key;
    }
}
