/*
 * Declares a flag, off by default, that shows provider details such as ad network and format on
 * non-fullscreen ad cards.
 */
package unnamed;

public final class ShowAdsProviderIndicator extends FeatureFlag {

    private ShowAdsProviderIndicator() {
        super("ShowAdsProviderIndicator",
                "Show ads provider indicator",
                "Enable showing provider info (ad pid, ad network, format and such) for ad cards (non-fullscreen format ads only).",
                false);
    }

}
