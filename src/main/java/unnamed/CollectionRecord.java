/*
 * Mutable name and size with setters only; the class never reads them back.
 */
package unnamed;

public final class CollectionRecord {
    private String name;
    private int size;

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
