// Stand-in for Facebook Audience Network's fullscreen ad states, under the name its callers use.
package unnamed;

/**
 * The states of a fullscreen ad, in the order it passes through them.
 */
public enum FullscreenAdState {
    CREATED,
    LOADING,
    LOADED,
    SHOWING,
    DESTROYED
}
