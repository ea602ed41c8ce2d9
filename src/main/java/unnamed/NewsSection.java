/*
 * Holds one section's last loaded news as a Data wrapper that getData hands out.
 */
package unnamed;

/**
 * The news last loaded for one section; its value stays null until news has been loaded.
 */
public final class NewsSection {
    /**
     * Starts as a wrapper around null rather than null itself, so getData never returns null.
     */
    private Data data = new Data(null);

    public Data getData() {
        return data;
    }

    /** One loaded state: a {@link NewsFeedData} or {@link DiscoverData}, or null. */
    public static final class Data {
        public final Object value;

        Data(Object value) {
            this.value = value;
        }
    }
}
