/*
 * Parses the text name of a slot style into one of the two constants.
 */
package unnamed;

import java.util.Locale;

/**
 * How big an ad slot is drawn.
 */
public enum SlotStyle {
    SMALL,
    LARGE;

    /**
     * The style named by the text, ignoring case; any other text throws.
     */
    public static SlotStyle fromString(String name) throws LoadException {
        for (SlotStyle style : values()) {
            // The text is upper-cased in the US locale, so "small" or "Small" both give SMALL
            // whatever the device language is. A null name throws NullPointerException, not
            // LoadException.
            if (style.name().equals(name.toUpperCase(Locale.US))) {
                return style;
            }
        }
        throw new LoadException();
    }
}
