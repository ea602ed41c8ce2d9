/*
 * Top or bottom placement of the action bar.
 */
package unnamed;

/**
 * Where the action bar sits.
 */
public enum BarPosition {
    TOP,
    BOTTOM
}
