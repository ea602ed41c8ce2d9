/*
 * Holds the settings key that the install referrer string is stored under; the class cannot be
 * instantiated.
 */
package unnamed;

/**
 * The keys that install referrer values are stored under.
 */
final class ReferrerKeys {
    static final String REFERRER = "install_referrer";

    private ReferrerKeys() {
    }
}
