/*
 * Builds the privacy settings page. Its status buttons and fraud-warning switch are bound to
 * stored settings and rebound whenever the base class reports a change to a key in
 * privacySwitchKeys. A clear-data button posts two events. When the test-ads flag is set, an extra
 * entry is shown that opens AdTestSettingsFragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.opera.android.R;
import java.util.HashSet;
import java.util.Set;

public final class PrivacySettingsFragment extends SettingsBaseFragment
        implements View.OnClickListener {
    /**
     * Keys whose preference events reach onSettingChanged; the set is non-empty, so the base class
     * registers its listener for this page.
     */
    private static final Set<String> privacySwitchKeys = new HashSet<>();

    static {
        privacySwitchKeys.add("accept_cookies");
        privacySwitchKeys.add("ga_usage_statistics");
        privacySwitchKeys.add("personalized_ads");
        privacySwitchKeys.add("feeds");
        privacySwitchKeys.add("obml_protocol");
    }

    public PrivacySettingsFragment() {
        super(R.layout.settings_privacy, R.string.settings_privacy_title);
    }

    @Override
    public final Set<String> getSettingKeys() {
        return privacySwitchKeys;
    }

    /**
     * Re-reads each control's stored value through the key in its view tag; runs at view creation
     * and again after every matching setting change.
     */
    private void updateSwitches() {
        View fragmentView = this.getView();
        this.bindStatusButtonById(fragmentView, R.id.cookies);
        this.bindStatusButtonById(fragmentView, R.id.geolocation_settings);
        this.bindStatusButtonById(fragmentView, R.id.changelog_setting);
        this.bindSwitchButtonById(fragmentView, R.id.switch_fraud_warning);
        this.bindStatusButtonById(fragmentView, R.id.share_usage_data_settings);
        this.bindStatusButtonById(fragmentView, R.id.personal_ads_setting);
    }

    @Override
    public final void onSettingChanged(String settingKey) {
        updateSwitches();
    }

    @Override
    public final void onClick(View v) {
        // Only a view whose id is clear_data pops the back stack; clicks from any other view do
        // nothing.
        if (v.getId() == R.id.clear_data) {
            this.getFragmentManager().popBackStackImmediate();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.updateSwitches();
        view.findViewById(R.id.clear_data_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The two events go out back to back, the request before its follow-up.
                EventBus.post(new ClearDataRequestEvent());
                EventBus.post(new ClearDataFollowUpEvent());
            }
        });
        if (UseAdMobTestAds.flagValue) {
            View adTestSetting = view.findViewById(R.id.ad_test_setting);
            adTestSetting.setOnClickListener(new ClickThrottle() {
                @Override
                public final void onThrottledClick(View view) {
                    PrivacySettingsFragment.postEvent(new AdTestSettingsFragment());
                }
            });
            adTestSetting.setVisibility(View.VISIBLE);
        }
    }
}
