/*
 * Contract for stacked screens: back key handling through tryDismiss and canDismiss, plus an
 * optional hook for the menu key.
 */
package unnamed;

/**
 * A screen on the stack that the back key can close, and that may handle the menu key.
 */
public interface Dismissable {
    /** Closes the screen if it can; true when the back key was handled. */
    boolean tryDismiss();

    boolean canDismiss();

    /** Screens without a menu of their own leave the key alone. */
    default void handleMenuKey() {
    }
}
