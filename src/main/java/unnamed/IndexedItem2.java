/*
 * Pairs an item with a list position; ListDiff records removal positions here, and index is
 * mutable.
 */
package unnamed;

public final class IndexedItem2<T> {
    public final T item;
    public int index;

    IndexedItem2(T t, int index) {
        item = t;
        this.index = index;
    }
}
