/*
 * Answers whether personalized ads may be offered by checking membership in one of two fixed
 * lookup sets. Either overload returns true exactly when its code is absent from the matching set.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Where personalized ads may be offered: everywhere except the European Economic Area, Switzerland
 * and the United Kingdom, told by mobile country code or by ISO country code.
 */
public final class PersonalizedAds {
    /**
     * Mobile country codes are kept as boxed integers, so an int argument such as 262 is boxed
     * before the contains check and matches by value.
     */
    private static final Set<Integer> RESTRICTED_MCCS = new HashSet<>(Arrays.asList(
            202, 204, 206, 208, 214, 216, 219, 222, 226, 228, 230, 231, 232, 234, 235, 238, 240, 242,
            244, 246, 247, 248, 260, 262, 268, 270, 272, 274, 278, 280, 284, 293, 295));
    /**
     * Lowercase two-letter codes; both gb and uk are listed, so either spelling is refused.
     */
    private static final Set<String> RESTRICTED_COUNTRIES = new HashSet<>(Arrays.asList(
            "at", "be", "bg", "ch", "cy", "cz", "de", "dk", "ee", "es", "fi", "fr", "gb", "gr", "hr",
            "hu", "ie", "is", "it", "li", "lt", "lu", "lv", "mt", "nl", "no", "pl", "pt", "ro", "se",
            "si", "sk", "uk"));

    private PersonalizedAds() {
    }

    public static boolean isAllowed(int mobileCountryCode) {
        return !RESTRICTED_MCCS.contains(mobileCountryCode);
    }

    public static boolean isAllowed(String countryCode) {
        // Lowercasing with Locale.US keeps the check the same on every device locale, so DE
        // becomes de and is refused; a null code throws a NullPointerException.
        return !RESTRICTED_COUNTRIES.contains(countryCode.toLowerCase(Locale.US));
    }
}
