/*
 * The push SDKs a notification can come from, matched by constant name.
 */
package unnamed;

public enum NotificationSdk {
    APPBOY, NEWSFEED, FIREBASE
}
