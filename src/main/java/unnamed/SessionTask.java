/*
 * An immutable event holding a tab, its page and two strings. The constructor checks nothing, so
 * any of them may be null.
 */
package unnamed;

/**
 * Posted when a tab's page changes: the tab, its page, the page address as key and an extra part
 * such as the search terms.
 */
public class SessionTask {
    public final Tab tab;
    public final BrowserPage page;
    public final String key;
    public final String extra;

    public SessionTask(Tab tab, BrowserPage page, String key, String extra) {
        this.tab = tab;
        this.page = page;
        this.key = key;
        this.extra = extra;
    }
}
