/*
 * A plain enum with no stored values, so its states carry only their names and order.
 */
package unnamed;

/**
 * Whether the social network shortcut is on the home screen; LEGACY for installs from before it was offered.
 */
public enum FacebookHomescreen {
    LEGACY,
    NONE,
    ENABLED,
    DISABLED
}
