/*
 * Pairs a primary domain pattern with its alternate patterns; CookiesSyncConfigStore builds these
 * from its rule lists.
 */
package unnamed;

import java.util.List;

public final class HostRules
{
    public final DomainPattern primaryRule;
    public final List<DomainPattern> alternateRules;

    HostRules(DomainPattern primaryRule, List<DomainPattern> alternateRules)
    {
        this.primaryRule = primaryRule;
        this.alternateRules = alternateRules;
    }
}
