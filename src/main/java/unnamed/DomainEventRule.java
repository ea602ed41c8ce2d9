/*
 * Pairs an event name with a domain that is lower-cased and split into its labels.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * An event to report the first time a host under the given domain is visited; the domain is
 * kept split at its dots.
 */
public final class DomainEventRule {
    public final String eventName;
    public final List<String> hostParts;

    public DomainEventRule(String eventName, String domain) {
        this.eventName = eventName;
        // Lower-casing uses the US locale and the split is on literal dots: "Shop.Example.COM"
        // becomes [shop, example, com], and since String.split drops trailing empty parts,
        // "example.com." gives [example, com].
        this.hostParts = Arrays.asList(domain.toLowerCase(Locale.US).split("\\."));
    }
}
