/*
 * Single-method interface for anything that can bring up the settings.
 */
package unnamed;

public interface SettingsOpener {
    void openSettings();
}
