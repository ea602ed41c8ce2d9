/*
 * Declares an entry's fixed position and whether it is switched on.
 */
package unnamed;

/**
 * An entry at a fixed index that can be switched off.
 */
public interface IndexedEntry {
    int getIndex();

    boolean isEnabled();
}
