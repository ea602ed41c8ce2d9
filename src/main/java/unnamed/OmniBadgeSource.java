/*
 * Implementers answer three queries for the badge: a state, a PageType and an int count.
 */
package unnamed;

/**
 * Tells the omnibar badge what to show for the page.
 */
public interface OmniBadgeSource {
    /**
     * The badge state for the page; with a state given, the form of that state that fits the
     * page, or that state when there is none.
     */
    BadgeState getState(BadgeState state);

    PageType getPage();

    /** The number shown on the badge, such as the ads blocked on the page. */
    int getCount();
}
