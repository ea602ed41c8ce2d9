package unnamed;

/**
 * Gives the ad cache store to use.
 */
interface CacheSource extends RequestResolver {
    CacheStore getCache();
}
