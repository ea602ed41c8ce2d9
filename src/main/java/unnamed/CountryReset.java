/*
 * Reset callback for the country field: removes the CLIENT_COUNTRY key, so the field then reads
 * back empty.
 */
package unnamed;

final class CountryReset implements Runnable {
    private final AdTestSettingsFragment fragment;

    CountryReset(AdTestSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.removePreference("CLIENT_COUNTRY");
    }
}
