/*
 * Holds one private int, which setValue overwrites.
 */
package unnamed;

public final class ViewCountRecord {
    private int value;

    public void setValue(int value) {
        this.value = value;
    }
}
