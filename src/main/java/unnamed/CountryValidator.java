/*
 * Accepts any country text unchecked and saves it under CLIENT_COUNTRY through the fragment, which
 * returns true.
 */
package unnamed;

final class CountryValidator implements TextValidator {
	private final AdTestSettingsFragment fragment;

	CountryValidator(AdTestSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean validate(String text) {
		return this.fragment.savePreference("CLIENT_COUNTRY", text);
	}
}
