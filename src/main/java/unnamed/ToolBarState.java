/*
 * The two states of the toolbar: shown or hidden.
 */
package unnamed;

public enum ToolBarState {
    SHOWN,
    HIDDEN
}
