/*
 * Immutable pair of a collection name and its size, both set at construction.
 */
package unnamed;

public class CollectionEvent {
    public final String name;
    public final int size;

    public CollectionEvent(String name, int size) {
        this.name = name;
        this.size = size;
    }
}
