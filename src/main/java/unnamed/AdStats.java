/*
 * Callback invoked for each ad removed from the cache for use.
 */
package unnamed;

/**
 * Told about each ad taken from the cache.
 */
interface AdStats {
    void onAdTaken(AdItem ad);
}
