/*
 * Holds one session's stats: channel stats that always exist, and two per-service records that
 * callers create and store through the setters when first needed. The getters never create those
 * records, so callers must handle null.
 */
package unnamed;

public final class SearchStats {
    private final ChannelStats channelStats = new ChannelStats();
    private GoogleStats google;
    private FacebookStats facebook;

    public ChannelStats getChannelStats() {
        return channelStats;
    }

    /**
     * Null until the first Google connection is counted.
     */
    public GoogleStats getGoogle() {
        return google;
    }

    public void setGoogle(GoogleStats google) {
        this.google = google;
    }

    /**
     * Null until the first Facebook icon launch is counted.
     */
    public FacebookStats getFacebook() {
        return facebook;
    }

    public void setFacebook(FacebookStats facebook) {
        this.facebook = facebook;
    }
}
