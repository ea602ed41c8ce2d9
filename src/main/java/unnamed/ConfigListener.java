/*
 * onEnabledChanged defaults to nothing, so listeners need implement only onConfigChanged.
 */
package unnamed;

/**
 * Told when the ad configuration changes, and when ads are switched on or off.
 */
public interface ConfigListener {
    void onConfigChanged(AdsConfig config);

    default void onEnabledChanged(boolean enabled) {
    }
}
