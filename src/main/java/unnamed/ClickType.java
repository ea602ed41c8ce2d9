/*
 * Maps the numeric clickType code to a constant.
 */
package unnamed;

/**
 * What an ad click opens, as sent in the ad response's clickType field.
 */
public enum ClickType {
    WEBPAGE(1),
    MARKET(2),
    DOWNLOAD(3);

    public final int value;

    ClickType(int value) {
        this.value = value;
    }

    /**
     * Returns null for a value no type has.
     */
    public static ClickType fromValue(int value) {
        // A linear search over the constants, so fromValue(2) gives MARKET and fromValue(4) gives
        // null.
        for (ClickType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
