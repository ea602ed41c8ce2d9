/*
 * A single callback with no arguments; listeners read the current state themselves.
 */
package unnamed;

/**
 * Told when the fragment shown in the browser activity may have changed.
 */
public interface ForegroundListener {
    void updateForegroundState();
}
