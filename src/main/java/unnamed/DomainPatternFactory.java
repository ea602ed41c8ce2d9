/*
 * Caches patterns in a map keyed by the exact text passed in, before any lower-casing, so
 * "*.A.com" and "*.a.com" get separate instances that match the same hosts.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes domain patterns, sharing one instance per pattern text.
 */
public final class DomainPatternFactory {
    private final Map<String, DomainPattern> patterns = new HashMap<>();

    public DomainPattern create(String pattern) {
        DomainPattern result = patterns.get(pattern);
        if (result == null) {
            result = new DomainPattern(pattern);
            patterns.put(pattern, result);
        }
        return result;
    }
}
