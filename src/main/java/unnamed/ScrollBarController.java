/*
 * Has one method, so a lambda can refresh the bars.
 */
package unnamed;

/**
 * Draws the scroll bars of a child that scrolls, and is told when the child moved.
 */
public interface ScrollBarController {
    void refreshScrollBars();
}
