/*
 * Every callback has an empty default, so a subclass overrides only the callbacks it needs.
 */
package unnamed;

/**
 * Told how a page scrolls and how its bars move with it; listeners override what they use.
 */
public abstract class ScrollListener implements PageController {
    public void onScrollChanged(int scrollX, int scrollY, boolean byUser) {
    }

    public void onToolbarReset(boolean animated, int duration) {
    }

    public void onToolbarOffset(int duration) {
    }

    public void onTopBarMoved(int topBarTop) {
    }
}
