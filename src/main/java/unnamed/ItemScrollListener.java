/*
 * Callback tracking repeated appearances of a list item while scrolling.
 */
package unnamed;

/**
 * Told how many times an item has been scrolled into view; 0 once it has left it.
 */
interface ItemScrollListener {
    void onScrolled(ListItem item, int count);
}
