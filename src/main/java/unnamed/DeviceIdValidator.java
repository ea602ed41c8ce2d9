/*
 * Accepts any device-id text unchecked and saves it through the fragment, which shows a toast and
 * returns true.
 */
package unnamed;

final class DeviceIdValidator implements TextValidator {
	private final AdTestSettingsFragment fragment;

	DeviceIdValidator(AdTestSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final boolean validate(String text) {
		return this.fragment.savePreference("ADMOB_TEST_DEVICE_ID", text);
	}
}
