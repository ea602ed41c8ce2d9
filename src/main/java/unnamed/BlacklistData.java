/*
 * Holds the domain patterns that UriIntentBlacklist checks URL hosts against.
 */
package unnamed;

import java.util.List;

public final class BlacklistData
{
    final List<DomainPattern> rules;

    public BlacklistData(List<DomainPattern> rules)
    {
        this.rules = rules;
    }
}
