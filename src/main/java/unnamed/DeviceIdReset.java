/*
 * Reset callback for the device-id field: removes the device-id key, so its supplier falls back to
 * an empty string.
 */
package unnamed;

final class DeviceIdReset implements Runnable {
    private final AdTestSettingsFragment fragment;

    DeviceIdReset(AdTestSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.removePreference("ADMOB_TEST_DEVICE_ID");
    }
}
