/*
 * The page side that ScrollState drives: it reports offsets, scrolls to an offset, and marks when
 * a scroll starts and ends.
 */
package unnamed;

/**
 * Scrolls a page from shared scroll code; offsets count from the top of the page.
 */
public interface ScrollControl {
    void refresh();

    void onScrollStart();

    void scrollToOffset(int offset);

    void stopScroll();

    int getMaxScrollOffset();

    int getScrollOffset();

    void onScrollEnd();
}
