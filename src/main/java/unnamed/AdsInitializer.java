/*
 * Stores the given network settings in a package-visible static field for later readers; the
 * context argument is not used.
 */
package unnamed;

import android.content.Context;

/**
 * Sets the ads library up with its network settings. The ad services are not part of this
 * build: this plain stand-in only keeps the settings for the ad code that reads them.
 */
public final class AdsInitializer {
    static AdsConfigBuilder.Config config;

    private AdsInitializer() {
    }

    public static void initialize(Context context, AdsConfigBuilder.Config adsConfig) {
        config = adsConfig;
    }
}
