package unnamed;

/**
 * Told when the ads config that sizes the ad inventory changes.
 */
interface InventoryListener {
    void onConfigChanged(AdsConfig config);
}
