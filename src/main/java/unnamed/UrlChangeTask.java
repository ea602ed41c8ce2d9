package unnamed;

/**
 * Posted when a tab's address changes.
 */
public final class UrlChangeTask {
    public final Tab tab;
    public final String url;

    public UrlChangeTask(Tab tab, String url) {
        this.tab = tab;
        this.url = url;
    }
}
