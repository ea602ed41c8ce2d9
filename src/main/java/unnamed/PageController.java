/*
 * One-method callback that takes a pixel position as an int.
 */
package unnamed;

/**
 * Moves a page's content in step with the browser's bars: told where the top bar's bottom edge
 * now is, in pixels from the top of the page area.
 */
public interface PageController {
    void onTopBarMoved(int topBarTop);
}
