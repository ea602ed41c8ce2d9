/*
 * Marks whether a favorite appears in the grid or stays hidden.
 */
package unnamed;

/**
 * Whether a favorite is listed in the grid or kept out of it.
 */
public enum ItemKind {
    NORMAL,
    HIDDEN
}
