/*
 * Reset callback for the server-address field: removes its key, so the supplier returns its
 * built-in default address again.
 */
package unnamed;

final class ServerAddressReset implements Runnable {
    private final AdTestSettingsFragment fragment;

    ServerAddressReset(AdTestSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.removePreference("AD_TEST_SERVER_ADDRESS");
    }
}
