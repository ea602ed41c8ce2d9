/*
 * The listener receives the ad replaced and the ad that replaces it.
 */
package unnamed;

/**
 * Told when a loaded ad takes the place of another.
 */
public interface AdReplaceListener {
    void onReplaced(LoadedAd from, LoadedAd to);
}
