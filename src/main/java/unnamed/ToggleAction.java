/*
 * Callers keep no state, since each call reverses the previous one.
 */
package unnamed;

/**
 * An action that switches something on or off, such as the expanded tab view.
 */
public interface ToggleAction {
    void toggle();
}
