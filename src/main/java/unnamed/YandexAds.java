/*
 * Static fields with no locking, shared by every caller in the process; markInitialized only ever
 * sets the flag to true.
 */
package unnamed;

/**
 * Process-wide state of the Yandex ads: whether its one-time setup ran, and the count of ads
 * loaded, which numbers each new ad.
 */
final class YandexAds {
    static boolean initialized;
    static int adCounter;

    private YandexAds() {
    }

    /**
     * Marks the one-time setup as done, so later providers skip it.
     */
    static void markInitialized() {
        initialized = true;
    }
}
