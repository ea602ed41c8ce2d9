package unnamed;

/**
 * What a notification of the app is about.
 */
public enum NotificationCategory {
    /**
     * What a notification is about; FACEBOOK is the only value.
     */
    FACEBOOK
}
