package unnamed;

/**
 * used to test locally, by simply setting the ipcountry to the one selected in newsfeed settings
 */
public final class UseTestIpCountry extends FeatureFlag {

    /**
     * Off by default; when on, the NewsFeed country selection serves as ipcountry.
     */
    private UseTestIpCountry() {
        super("UseTestIpCountry",
                "Use test IpCountry",
                "Use the Country user selected for NewsFeed to test.",
                false);
    }
}
