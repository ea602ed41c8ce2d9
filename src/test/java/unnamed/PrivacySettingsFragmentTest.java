/*
 * Opens the privacy settings page. It checks that the personalized ads row rereads its value when
 * the stored setting changes, and that the ad test row stays hidden.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.opera.android.settings.StatusButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacySettingsFragmentTest {
    @Test
    public void rowsFollowAChangedPrivacySettingAndTheAdTestEntryStaysHidden() throws Exception {
        Activity browser = SettingsBaseFragmentTest.openSettings("Privacy");
        StatusButton personalizedAds = (StatusButton) browser.findViewById(R.id.personal_ads_setting);
        // The start's onboarding accepted personalized ads.
        assertEquals("On", personalizedAds.getTitle());

        // The value is written by ordinal through the helper rather than through the row, so the
        // new title shows that the row follows the stored setting.
        AppServices.createLocationHelper().setInt("personalized_ads", PersonalizedAdsState.DISABLED.ordinal());
        // The row updates from posted work, so the looper runs before the title is read.
        SettingsBaseFragmentTest.idle();
        assertEquals("Off", personalizedAds.getTitle());
        // The ad test entry stays gone after the change.
        assertEquals(View.GONE, browser.findViewById(R.id.ad_test_setting).getVisibility());
    }
}
