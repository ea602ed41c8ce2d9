/*
 * Maps the adType strings of an ad server response onto enum constants, falling back to UNKNOWN.
 */
package unnamed;

/**
 * The kinds of ads in an ad server response, by their adType value.
 */
enum AdType {
    SingleAd("SINGLE"), GridAd("GRID"), UNKNOWN("");

    final String value;

    AdType(String value) {
        this.value = value;
    }

    /**
     * Unknown values give UNKNOWN.
     */
    static AdType fromValue(String value) {
        for (AdType type : values()) {
            // UNKNOWN is reached only through the fallback. A null value never matches and so also
            // gives UNKNOWN.
            if (type != UNKNOWN && type.value.equals(value)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
