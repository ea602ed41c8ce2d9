/*
 * Declares a flag, off by default, for reporting stopped downloads to socorro, keyed as
 * DownloadStoppedReporting.
 */
package unnamed;

public final class DownloadStoppedReporting extends FeatureFlag {
    private DownloadStoppedReporting() {
        super("DownloadStoppedReporting",
                "Download stopped reporting",
                "Enable reporting of download stopped to socorro, not being used at the moment but we might take it up in the future.",
                false);
    }
}
