/*
 * Single no-argument callback, so it says nothing of which hints changed.
 */
package unnamed;

/**
 * Told when the set of pending or showing hints changes.
 */
public interface HintTracker {
    void onHintsChanged();
}
