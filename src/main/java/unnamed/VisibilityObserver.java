/*
 * Receives UiManager's visible flag each time it changes.
 */
package unnamed;

public interface VisibilityObserver {
    void onVisibilityChanged(boolean visible);
}
