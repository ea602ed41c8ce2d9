/*
 * What a user did with a notification; SHOW is the only value.
 */
package unnamed;

/**
 * What the user did with a notification.
 */
public enum NotificationAction {
    SHOW
}
