/*
 * Handles taps on both switches of the ad-blocking page by flipping the matching stored setting in
 * the SettingsManager. The switch's own checked state is not consulted.
 */
package unnamed;

import com.opera.android.settings.SwitchButton;

final class AdBlockingSwitchListener implements OnSwitchChangedListener {
    final AdBlockingSettingsFragment fragment;

    private AdBlockingSwitchListener(AdBlockingSettingsFragment adBlockingSettingsFragment) {
        this.fragment = adBlockingSettingsFragment;
    }

    AdBlockingSwitchListener(AdBlockingSettingsFragment adBlockingSettingsFragment, byte adBlockingSwitchListenerOrEventHandler) {
        this(adBlockingSettingsFragment);
    }

    @Override
    public final void onSwitchChanged(SwitchButton view) {
        boolean isAdBlockingEnabled = AppServices.createLocationHelper().isAdBlockingEnabled();
        boolean isCompressionEnabled = AppServices.createLocationHelper().isAcceptableAdsEnabled();
        boolean someFlagIsSet = AdBlockingSettingsFragment.canToggleCompression();

        // A tap is ignored only when ad blocking is on and compression is off. Example: ad
        // blocking on, compression off, tap on the ad-blocking switch, and nothing is saved. With
        // ad blocking off, the tap is written whatever the compression mode.
        if (!isAdBlockingEnabled || someFlagIsSet) {
            switch(view.getId()) {
                case R.id.switch_ad_blocking:
                    // The new value is the inverse of the stored value, not the switch's checked
                    // state.
                    AppServices.createLocationHelper().setAdBlockingEnabled(!isAdBlockingEnabled);
                    break;
                case R.id.switch_compression:
                    AppServices.createLocationHelper().setAcceptableAdsEnabled(!isCompressionEnabled);
            }
        }

    }
}
