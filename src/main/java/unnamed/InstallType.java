/*
 * Lists the three ways the app can have arrived on the device.
 */
package unnamed;

/**
 * How the app came to be installed: freshly, again after removal, or as an upgrade.
 */
public enum InstallType {
    INSTALL, REINSTALL, UPGRADE
}
