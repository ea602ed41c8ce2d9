/*
 * An immutable pair of a tab and its url; neither is checked for null.
 */
package unnamed;

/**
 * Posted when a tab's title changes; the url is the page's address.
 */
public final class TitleTask {
    public final Tab tab;
    public final String url;

    public TitleTask(Tab tab, String url) {
        this.tab = tab;
        this.url = url;
    }
}
