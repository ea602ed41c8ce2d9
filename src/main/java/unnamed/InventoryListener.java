/*
 * Receives each new ads config so the ad inventory can be resized.
 */
package unnamed;

/**
 * Told when the ads config that sizes the ad inventory changes.
 */
interface InventoryListener extends ConfigListener {
    void onConfigChanged(AdsConfig config);
}
