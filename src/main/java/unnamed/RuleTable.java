/*
 * Lookup data for the page-load id table: an exact name-to-id map and an ordered list of suffix
 * rules, both wrapped as unmodifiable views when constructed.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

final class RuleTable {
    public final Map<String, Integer> idsByHost;
    public final List<DomainRule> rules;

    RuleTable(Map<String, Integer> idsByHost, List<DomainRule> rules) {
        this.idsByHost = Collections.unmodifiableMap(idsByHost);
        this.rules = Collections.unmodifiableList(rules);
    }
}
