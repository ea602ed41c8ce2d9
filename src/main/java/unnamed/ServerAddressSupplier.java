/*
 * Supplies the saved ad-test server address, falling back to a fixed default address when no value
 * is stored.
 */
package unnamed;

final class ServerAddressSupplier implements ThrowingSupplier {
    private final AdTestSettingsFragment fragment;

    ServerAddressSupplier(AdTestSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return this.fragment.prefs.getString("AD_TEST_SERVER_ADDRESS", "http://adserver.example");
    }
}
