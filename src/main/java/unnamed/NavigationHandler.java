/*
 * Holds one tab, fixed at construction and read through a public field.
 */
package unnamed;

/**
 * Asks for the tab to go back a page.
 */
public class NavigationHandler {
    public final Tab tab;

    public NavigationHandler(Tab tab) {
        this.tab = tab;
    }
}
