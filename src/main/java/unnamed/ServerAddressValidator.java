/*
 * Validates the server-address field. Text that StringUtils.isValidUrl accepts is saved and
 * confirmed with a toast. Anything else leaves the stored value untouched and shows an
 * invalid-address toast. The boolean result tells the field whether the edit was accepted.
 */
package unnamed;

import com.opera.android.R;
import com.opera.android.custom_views.EditTextSettingView;

final class ServerAddressValidator implements TextValidator {
    private final AdTestSettingsFragment fragment;
    private final EditTextSettingView inputView;

    ServerAddressValidator(AdTestSettingsFragment fragment, EditTextSettingView inputView) {
        this.fragment = fragment;
        this.inputView = inputView;
    }

    @Override
    public final boolean validate(String text) {
        boolean valid = StringUtils.isValidUrl(text);
        if (valid) {
            fragment.savePreference("AD_TEST_SERVER_ADDRESS", text);
        } else {
            Toaster.make(inputView.getContext(), fragment.getResources().getText(R.string.invalid_server_address), 5000).show(false);
        }
        return valid;
    }
}
