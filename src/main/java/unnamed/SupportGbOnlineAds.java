/*
 * Declares a flag, on by default, enabling online Gb ads delivered through a server to server
 * integration.
 */
package unnamed;

public final class SupportGbOnlineAds extends FeatureFlag {

    private SupportGbOnlineAds() {
        super("SupportGbOnlineAds",
                "Ad provider Online Gb ads (Gb ads sdk)",
                "Enables support for online ads from server to server integration.",
                true);
    }
}
