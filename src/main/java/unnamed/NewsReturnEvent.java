/*
 * An immutable event carrying a tab, fixed at construction.
 */
package unnamed;

/**
 * Posted when the user goes back from a page to the news feed.
 */
public final class NewsReturnEvent {
    public final Tab tab;

    public NewsReturnEvent(Tab tab) {
        this.tab = tab;
    }
}
