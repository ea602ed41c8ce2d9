/*
 * Reads a value by key from the helper that AppServices returns on each call; nothing is cached
 * here.
 */
package unnamed;

/**
 * Reads the install referrer values kept in the settings.
 */
final class ReferrerStore {
    private ReferrerStore() {
    }

    static String get(String key) {
        return AppServices.createLocationHelper().getString(key);
    }
}
