/*
 * Classifies a url by matching its start against a fixed list of scheme prefixes.
 */
package unnamed;

import java.util.Locale;

/**
 * The browser's own url schemes. A restricted one may not be opened from a page, only typed.
 */
public enum SpecialUrlRule {
    ABOUT("about:", false),
    OPERA("opera:", false),
    CHROME("chrome:", true),
    VIEW_SOURCE("view-source:", true);

    private final String prefix;
    public final boolean restricted;

    SpecialUrlRule(String prefix, boolean restricted) {
        this.prefix = prefix;
        this.restricted = restricted;
    }

    /** The rule of the url's scheme, or null for other urls. */
    public static SpecialUrlRule match(String url) {
        // A null url matches no rule.
        if (url == null) {
            return null;
        }
        // Lower-casing in the US locale lets "ABOUT:blank" match too. The values are tried in
        // declaration order, and the first prefix that matches wins.
        String lower = url.toLowerCase(Locale.US);
        for (SpecialUrlRule rule : values()) {
            if (lower.startsWith(rule.prefix)) {
                return rule;
            }
        }
        return null;
    }
}
