/*
 * Declares one callback, with no arguments, for when that screen finishes.
 */
package unnamed;

/**
 * Told when the install (terms) screen is done.
 */
public interface InstallListener {
    void onInstallDone();
}
