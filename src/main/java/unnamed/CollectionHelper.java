/*
 * Two static helpers over any Iterable, both walking the items once in iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Searching and mapping helpers for item lists.
 */
final class CollectionHelper {
    private CollectionHelper() {
    }

    /**
     * The first item that the criteria match, or null.
     */
    static <T> T find(Iterable<T> items, Criteria criteria) {
        // Stops at the first match; a null result cannot tell a missing match from a matched null
        // item.
        for (T item : items) {
            if (criteria.matches(item)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The items mapped by the mapper, leaving out those it maps to null.
     */
    static List mapNotNull(Iterable<?> items, ItemMapper mapper) {
        List<Object> result = new ArrayList<>();
        for (Object item : items) {
            // Order is kept, and an empty input gives an empty list, never null.
            Object mapped = mapper.transformAd(item);
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }
}
