/*
 * Names the button that a FacebookActionEvent reports as used.
 */
package unnamed;

/**
 * The buttons of the Facebook notification bar.
 */
public enum FacebookAction {
    HOME,
    GROUP_ACTIVITY,
    FRIEND_REQUESTS,
    MESSAGES,
    NOTIFICATIONS,
    SHOW_UI
}
