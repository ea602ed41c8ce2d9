/*
 * Declares a flag, off by default, that displays a detailed fail reason on the placeholders of
 * missed ads.
 */
package unnamed;

public final class ShowFailReasonForMissedAds extends FeatureFlag {

    private ShowFailReasonForMissedAds() {
        super("ShowFailReasonForMissedAds",
                "Show fail reason for missed ads",
                "Display detailed fail reason for missed ads on ad placeholders.",
                false);
    }
}
