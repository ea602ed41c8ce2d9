/*
 * An immutable event holding the tab, the query text, its NavigationSource, a referrer string and
 * the PageInfo, all fixed at construction.
 */
package unnamed;

/**
 * Posted when a tab starts loading what the user asked for.
 */
public final class LoadTask {
    public final Tab tab;
    public final String query;
    public final NavigationSource source;
    public final String referrer;
    public final PageInfo pageInfo;

    public LoadTask(Tab tab, String query, NavigationSource source, String referrer, PageInfo pageInfo) {
        this.tab = tab;
        this.query = query;
        this.source = source;
        this.referrer = referrer;
        this.pageInfo = pageInfo;
    }
}
