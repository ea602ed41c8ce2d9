/*
 * On an experiment settings change that is not paused while the V1 controller is active, writes
 * the default config snapshot back through the preferences when its key check passes.
 */
package unnamed;

final class SettingsChangeListener implements SettingsListener {

    private final AdsV1Controller controller;

    SettingsChangeListener(AdsV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void onSettingsChanged(boolean isPaused) {
        if (!isPaused && this.controller.active) {
            final AdsPreferences preferences = this.controller.settings;
            if (preferences.defaultConfig.hasKey("")) {
                preferences.save(preferences.defaultConfig);
            }
        }
    }
}
