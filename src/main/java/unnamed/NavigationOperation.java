/*
 * Wraps one navigation action, fixed at construction.
 */
package unnamed;

/**
 * Asks the browser for a navigation action.
 */
public class NavigationOperation {
    public final NavigationAction action;

    public NavigationOperation(NavigationAction action) {
        this.action = action;
    }
}
