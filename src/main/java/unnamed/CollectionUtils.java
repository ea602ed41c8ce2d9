/*
 * Static helpers that each walk a collection once in its iteration order. filter, map and the
 * aliases of map build fresh ArrayLists, any stops at the first match, and indexOf scans a list by
 * position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Filtering, mapping and searching over collections; results are new lists.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> List<T> filter(Collection<T> items, Filter<? super T> filter) {
        List<T> result = new ArrayList<>();
        for (T item : items) {
            if (filter.matches(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static <T> boolean any(Collection<T> items, Filter<? super T> filter) {
        for (T item : items) {
            if (filter.matches(item)) {
                return true;
            }
        }
        return false;
    }

    public static <A, B> List<B> map(Collection<A> items, Mapper<? super A, ? extends B> mapper) {
        // Presized to the input, since every item yields exactly one result, null included.
        List<B> result = new ArrayList<>(items.size());
        for (A item : items) {
            result.add(mapper.map(item));
        }
        return result;
    }

    /**
     * collect and transform only delegate to map, so all three give the same result.
     */
    public static <A, B> List<B> collect(Collection<A> items, Mapper<? super A, ? extends B> mapper) {
        return map(items, mapper);
    }

    public static <A, B> List<B> transform(Collection<A> items, Mapper<? super A, ? extends B> mapper) {
        return map(items, mapper);
    }

    public static <T> void forEach(Collection<T> items, ItemConsumer<? super T> consumer) {
        for (T item : items) {
            consumer.accept(item);
        }
    }

    /** The index of the first item from {@code start} on that the predicate accepts, or -1. */
    @SuppressWarnings("unchecked")
    public static <T> int indexOf(List<T> items, int start, ItemPredicate predicate) {
        // A negative start is treated as 0, and a start at or past the end returns -1 without
        // testing anything; for start -3 on a list of 5, the scan covers indices 0 to 4.
        for (int i = Math.max(start, 0); i < items.size(); i++) {
            if (predicate.matches(items.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
