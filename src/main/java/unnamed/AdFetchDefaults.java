/*
 * A single-value enum naming the default fetch policy.
 */
package unnamed;

/**
 * The default fetch policy of feeds.
 */
enum AdFetchDefaults {
    DEFAULT
}
