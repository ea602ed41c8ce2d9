/*
 * Supplies the stored test device id to its text field, returning an empty string when the key is
 * absent.
 */
package unnamed;

final class DeviceIdSupplier implements ThrowingSupplier {
    private final AdTestSettingsFragment fragment;

    DeviceIdSupplier(AdTestSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return this.fragment.prefs.getString("ADMOB_TEST_DEVICE_ID", "");
    }
}
