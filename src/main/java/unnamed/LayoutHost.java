/*
 * Implementers expose their LayoutHelper and the LayoutHost above them, and receive
 * onLayoutChanged calls.
 */
package unnamed;

/**
 * A view group whose layout depends on whether the layout host above it is shown.
 */
public interface LayoutHost {
    void onLayoutChanged(boolean hostShown);

    LayoutHelper getLayoutHelper();

    LayoutHost getLayoutHost();
}
