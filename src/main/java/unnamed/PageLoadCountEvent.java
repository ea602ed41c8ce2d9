/*
 * Immutable event holding a map of integer counts with keys of any type.
 */
package unnamed;

import java.util.Map;

public class PageLoadCountEvent {
    public final Map<?, Integer> counts;

    public PageLoadCountEvent(Map<?, Integer> counts) {
        this.counts = counts;
    }
}
