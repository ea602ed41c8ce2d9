/*
 * Holds the ad slots on either side of the visible ads, each of which may be null. The byte
 * argument only selects the package-visible constructor.
 */
package unnamed;

final class AdPair {
    final AdViewModel first;
    final AdViewModel second;

    private AdPair(AdViewModel first, AdViewModel second) {
        this.first = first;
        this.second = second;
    }

    AdPair(AdViewModel first, AdViewModel second, byte b) {
        this(first, second);
    }
}
