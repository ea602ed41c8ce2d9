/*
 * A domain rule: its dot-separated labels in order, plus the numeric id it maps to.
 */
package unnamed;

import java.util.List;

public final class DomainRule {
    public final List<String> labels;
    public final int id;

    DomainRule(List<String> labels, int id) {
        this.labels = labels;
        this.id = id;
    }
}
