/*
 * Supplies the stored CLIENT_COUNTRY value to the country field, or an empty string when none is
 * saved.
 */
package unnamed;

final class CountrySupplier implements ThrowingSupplier {
	private final AdTestSettingsFragment fragment;

	CountrySupplier(AdTestSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object get() {
		return this.fragment.prefs.getString("CLIENT_COUNTRY", "");
	}
}
