/*
 * Single-method callback interface that receives the paused flag each time the settings change.
 */
package unnamed;

/**
 * Told when the settings in force change.
 */
public interface SettingsListener {
    void onSettingsChanged(boolean isPaused);
}
