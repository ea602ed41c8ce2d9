/*
 * Thin static wrappers over CollectionUtils; filter and anyMatch forward directly.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * List helpers of the ad code; see {@link CollectionUtils}.
 */
public final class Lists {
    private Lists() {
    }

    public static <T> List<T> filter(Collection<T> items, Filter<? super T> filter) {
        return CollectionUtils.filter(items, filter);
    }

    public static <T> boolean anyMatch(Collection<T> items, Filter<? super T> filter) {
        return CollectionUtils.any(items, filter);
    }

    /** The items mapped, leaving out those that map to null. */
    public static <A, B> List<B> map(Collection<A> items, Mapper<? super A, ? extends B> mapper) {
        // Maps every item first, then drops the nulls: a mapping that turns [a, b, c] into [x,
        // null, z] returns [x, z].
        return CollectionUtils.filter(CollectionUtils.map(items, mapper), item -> item != null);
    }
}
