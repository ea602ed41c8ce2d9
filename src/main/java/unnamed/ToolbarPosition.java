/*
 * The two places the toolbar can sit: top or bottom.
 */
package unnamed;

/**
 * Where the browser toolbar sits.
 */
public enum ToolbarPosition {
    TOP,
    BOTTOM
}
