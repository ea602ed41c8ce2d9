/*
 * Three page actions: back, forward and fullscreen.
 */
package unnamed;

/**
 * Moves that the toolbars ask of the active page.
 */
public enum NavigationAction {
    BACK,
    FORWARD,
    FULLSCREEN
}
