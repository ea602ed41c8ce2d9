/*
 * Holds four ConfigEntry slots and four ConfigOption slots. Every slot starts out pointing at one
 * shared default instance of its type, so unassigned slots are non-null and all refer to the same
 * object.
 */
package unnamed;

public final class CacheConfig {
    private static final ConfigEntry emptyFirst = new ConfigEntry();
    private static final ConfigOption emptySecond = new ConfigOption();
    ConfigEntry first = CacheConfig.emptyFirst;
    ConfigEntry second = CacheConfig.emptyFirst;
    ConfigEntry third = CacheConfig.emptyFirst;
    ConfigEntry fourth = CacheConfig.emptyFirst;
    public ConfigOption primary = CacheConfig.emptySecond;
    ConfigOption secondary = CacheConfig.emptySecond;
    ConfigOption tertiary = CacheConfig.emptySecond;
    ConfigOption quaternary = CacheConfig.emptySecond;
}
