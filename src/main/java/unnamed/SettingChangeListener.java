/*
 * Event-bus subscriber owned by SettingsBaseFragment. On each preference event it first flags the
 * fragment's tracker, when there is one, if the key is watched. It then calls onSettingChanged
 * when the key is among the fragment's setting keys, or when those keys are exactly the single
 * wildcard "*".
 */
package unnamed;

final class SettingChangeListener {
    final SettingsBaseFragment fragment;

    private SettingChangeListener(SettingsBaseFragment settingsBaseFragment) {
        this.fragment = settingsBaseFragment;
    }

    SettingChangeListener(SettingsBaseFragment settingsBaseFragment, byte settingsDefaulterOrListener) {
        this(settingsBaseFragment);
    }

    @Subscribe
    public final void onSettingChangedEvent(PreferenceEvent preferenceEvent) {
        if (fragment.tracker != null) {
            ObmlSettingsTracker tracker = fragment.tracker;

            if (tracker.enabledKeys.contains(preferenceEvent.key)) {
                tracker.changed = true;
            }
        }

        if ((fragment.getSettingKeys().contains(preferenceEvent.key)) || ((fragment.getSettingKeys().size() == 1) && (fragment.getSettingKeys().contains("*")))) {
            fragment.onSettingChanged(preferenceEvent.key);
        }

    }
}
