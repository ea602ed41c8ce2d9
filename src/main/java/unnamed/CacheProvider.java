/*
 * Supplies the cache held by the config snapshot given at construction; the snapshot reference
 * never changes.
 */
package unnamed;

final class CacheProvider implements CacheSource {

    private final ConfigSnapshot config;

    CacheProvider(ConfigSnapshot config) {
        this.config = config;
    }

    @Override
    public final CacheStore getCache() {
        return this.config.cache;
    }
}
