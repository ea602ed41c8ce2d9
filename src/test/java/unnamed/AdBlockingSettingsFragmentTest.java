/*
 * Opens the ad-blocking settings screen and toggles its two switches, checking the stored
 * preference, the checked state, and how the first switch enables the second. The experiment flag
 * is written to preferences partway through, and the test expects the acceptable-ads switch to
 * appear after the next click.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.opera.android.settings.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdBlockingSettingsFragmentTest {
    @Test
    public void adBlockingSwitchStoresTheSettingAndGatesTheAcceptableAdsSwitch() throws Exception {
        Activity browser = SettingsBaseFragmentTest.openSettings("Ad blocking");
        SwitchButton adBlocking = (SwitchButton) browser.findViewById(R.id.switch_ad_blocking);
        // The acceptable-ads switch is the view with id switch_compression.
        SwitchButton acceptableAds = (SwitchButton) browser.findViewById(R.id.switch_compression);
        // The ad-blocking switch shows; the acceptable-ads switch only with experiment flag 1<<31.
        assertTrue(adBlocking.isShown());
        assertFalse(acceptableAds.isShown());
        // The start's onboarding turned ad blocking on.
        assertTrue(adBlocking.isChecked());
        // While ad blocking is on, the acceptable-ads switch is enabled even though it is hidden.
        assertTrue(acceptableAds.isEnabled());

        adBlocking.performClick();
        SettingsBaseFragmentTest.idle();
        // The read defaults to true, so a false result proves that false was written, not that the
        // key is absent.
        assertFalse(SettingsBaseFragmentTest.settings(browser).getBoolean("obml_ad_blocking", true));
        assertFalse(adBlocking.isChecked());
        // Turning ad blocking off also disables the acceptable-ads switch.
        assertFalse(acceptableAds.isEnabled());

        // Integer.MIN_VALUE is 1<<31 with no other bit set. commit writes synchronously, so the
        // value is in place before the click.
        browser.getSharedPreferences("feature-flags", 0).edit().putInt("experiments", Integer.MIN_VALUE).commit();
        // This click turns ad blocking back on.
        adBlocking.performClick();
        SettingsBaseFragmentTest.idle();
        assertTrue(acceptableAds.isShown());
        assertTrue(acceptableAds.isEnabled());
        acceptableAds.performClick();
        SettingsBaseFragmentTest.idle();
        // Defaults to true for the same reason as the ad-blocking read above.
        assertFalse(SettingsBaseFragmentTest.settings(browser).getBoolean("acceptable_ads", true));
        assertFalse(acceptableAds.isChecked());
    }
}
