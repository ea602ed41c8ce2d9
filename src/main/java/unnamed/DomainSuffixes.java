/*
 * Splits the host at dots and looks only at the last two labels. A two-letter top level preceded
 * by a label from SECOND_LEVEL yields both labels. Any other host yields the top level alone.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Finds the public suffix of a host, the part under which names are registered: "com" for
 * "shop.example.com", "co.uk" for "shop.example.co.uk".
 */
final class DomainSuffixes {
    /** Second-level labels under which country domains register names, as "co" in "co.uk". */
    private static final Set<String> SECOND_LEVEL = new HashSet<>(
            Arrays.asList("co", "com", "net", "org", "gov", "edu", "ac", "or", "ne", "go"));

    private DomainSuffixes() {
    }

    /** The suffix, or null for a host of one label. */
    static String find(Context context, String host) {
        List<String> labels = Strings.split(host, '.', false);
        int count = labels.size();
        // A host with no dot, such as "localhost", has one label and gives null.
        if (count < 2) {
            return null;
        }
        String topLevel = labels.get(count - 1);
        String secondLevel = labels.get(count - 2);
        // "example.co.uk" has three labels, "uk" is two letters and "co" is listed, so the result
        // is "co.uk"; "example.co" has only two labels and gives "co"; "shop.example.com" ends in
        // "com", three letters, and gives "com".
        if (count > 2 && topLevel.length() == 2 && SECOND_LEVEL.contains(secondLevel)) {
            return secondLevel + "." + topLevel;
        }
        return topLevel;
    }
}
