/*
 * Builds a settings page for ad testing with three text fields: server address, device id and
 * country. Each field gets a supplier that reads its value from the ADS shared-preferences file, a
 * validator that saves edits, and a reset callback that removes the key. Once wired, a field is
 * hidden whenever its visibility argument is false. The device-id field therefore stays only while
 * the test-ads flag is set.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.opera.android.R;
import com.opera.android.custom_views.EditTextSettingView;

public final class AdTestSettingsFragment extends SettingsBaseFragment {

	SharedPreferences prefs;

	public AdTestSettingsFragment() {
		super(R.layout.settings_ad_test, R.string.settings_ad_test_title);
		this.prefs = ServiceLocator.getSharedPreferences(PrefFiles.ADS);
	}
	
	/**
	 * Hides the view only when visible is false; it never makes one visible.
	 */
	private static void setViewVisible(View view, boolean visible, int id) {
		if (!visible) {
			view.findViewById(id).setVisibility(View.GONE);
		}
	}

	/**
	 * Writes asynchronously through apply() and shows a confirmation toast. It returns true
	 * unconditionally, so validators that delegate here accept every edit.
	 */
	final boolean savePreference(String key, String value) {
		this.prefs.edit().putString(key, value).apply();
		Toaster.make(getContext(), getResources().getText(R.string.ad_test_settings_saved), 5000).show(false);
		return true;
	}
	
	/**
	 * Once the key is gone, the matching supplier returns its getString default on the next read.
	 */
	final void removePreference(String key) {
		this.prefs.edit().remove(key).apply();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		EditTextSettingView ese = (EditTextSettingView) view.findViewById(R.id.server_address);
		ese.setTextProvider(new ServerAddressSupplier(this));
		ese.callback = new ServerAddressReset(this);
		ese.onChangeListener = new ServerAddressValidator(this, ese);
		// Passing false here hides the server-address field unconditionally; its supplier,
		// callback and validator stay attached.
		setViewVisible(view, false, R.id.server_address);
		ese = (EditTextSettingView) view.findViewById(R.id.device_id);
		ese.setTextProvider(new DeviceIdSupplier(this));
		ese.callback = new DeviceIdReset(this);
		ese.onChangeListener = new DeviceIdValidator(this);
		setViewVisible(view, UseAdMobTestAds.flagValue, R.id.device_id);
		ese = (EditTextSettingView) view.findViewById(R.id.country);
		ese.setTextProvider(new CountrySupplier(this));
		ese.callback = new CountryReset(this);
		ese.onChangeListener = new CountryValidator(this);
		setViewVisible(view, false, R.id.country);
	}
}
