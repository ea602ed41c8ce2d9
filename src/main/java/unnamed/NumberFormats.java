/*
 * Formats a long as an integer for the default locale, e.g. 1234567 as 1,234,567 in English
 * locales.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats numbers for display in the current locale, with its digits and grouping.
 */
public final class NumberFormats {
    private NumberFormats() {
    }

    public static String format(long value) {
        // The locale is read on each call, so a locale change applies at once.
        return NumberFormat.getIntegerInstance(Locale.getDefault()).format(value);
    }
}
