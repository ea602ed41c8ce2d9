/*
 * Declares a flag, on by default, that synchronizes cookies between compression modes.
 */
package unnamed;

public final class CookiesSync extends FeatureFlag {

    private CookiesSync() {
        super("CookiesSync",
                "Enable cookies sync",
                "Synchronize cookies between compression modes.",
                true);
    }
}
