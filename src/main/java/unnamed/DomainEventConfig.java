/*
 * Keeps the list of DomainEventRule values it is given; empty() supplies the immutable empty list
 * that the tracker starts with.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The domain rules whose first visits are reported.
 */
public final class DomainEventConfig {
    public final List<DomainEventRule> rules;

    public DomainEventConfig(List<DomainEventRule> rules) {
        this.rules = rules;
    }

    public static DomainEventConfig empty() {
        return new DomainEventConfig(Collections.<DomainEventRule>emptyList());
    }
}
