/*
 * Implemented by code that reacts when a feature switches; it receives the new state.
 */
package unnamed;

/**
 * Told when a feature is turned on or off.
 */
public interface EnabledListener {
    void onEnabledChanged(boolean enabled);
}
