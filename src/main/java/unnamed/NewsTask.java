/*
 * Pairs a tab with the news text for its page; both fields are final.
 */
package unnamed;

/**
 * Posted with the news notice to show for a tab's page; empty when there is none.
 */
public final class NewsTask {
    public final Tab tab;
    public final String news;

    public NewsTask(Tab tab, String news) {
        this.tab = tab;
        this.news = news;
    }
}
