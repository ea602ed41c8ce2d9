/*
 * Two-valued app state: in the foreground or in the background.
 */
package unnamed;

public enum AppState {
    FOREGROUND, BACKGROUND
}
