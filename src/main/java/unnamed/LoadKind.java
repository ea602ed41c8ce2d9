/*
 * Two constants that tell a first load from a repeated one.
 */
package unnamed;

public enum LoadKind {
    FIRST, REPEAT
}
