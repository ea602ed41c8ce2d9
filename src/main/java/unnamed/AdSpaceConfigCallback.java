/*
 * Keeps the config it was made for and the latest space count, overwritten on each change and 0
 * before the first.
 */
package unnamed;

/**
 * Told when the spaces of a feed change, for the space config it was made with.
 */
final class AdSpaceConfigCallback {
    final AdSpaceConfig config;
    int spaceCount;

    AdSpaceConfigCallback(AdSpaceConfig config) {
        this.config = config;
    }

    final void onSpacesChanged(int spaceCount) {
        this.spaceCount = spaceCount;
    }
}
