/*
 * Keeps one private boolean that each setValue call overwrites.
 */
package unnamed;

public final class OfflineRecord {
    private boolean value;

    public void setValue(boolean value) {
        this.value = value;
    }
}
