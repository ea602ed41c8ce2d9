/*
 * A long-keyed sparse array with an added containsKey check.
 */
package unnamed;

import android.util.LongSparseArray;

/**
 * Map from long keys, such as favorite ids, to values, without boxing the keys.
 */
public final class LongKeyedMap<E> extends LongSparseArray<E> {
    public boolean containsKey(long key) {
        // indexOfKey is negative for an absent key, so a key stored with a null value still counts
        // as present.
        return indexOfKey(key) >= 0;
    }
}
