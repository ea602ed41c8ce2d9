/*
 * Has a single callback method, so a lambda can serve as a listener.
 */
package unnamed;

/**
 * Told when a bar's scale changes, from 0 (hidden) to 1 (fully shown).
 */
public interface ScaleListener {
    void onScaleChanged(float scale);
}
