/*
 * One method with no arguments; the implementer must reach the view through its own state.
 */
package unnamed;

/**
 * Told when a view is laid out and ready.
 */
public interface ViewCallback {
    void onViewReady();
}
