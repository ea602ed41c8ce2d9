/*
 * Writes a flag into the "feature-flags" preferences before the app starts, as an earlier run
 * would leave it. It then opens Privacy settings through SettingsBaseFragmentTest's helpers and
 * checks the ad test entry and the screen it opens. The write must land before openSettings,
 * because the flag is read at startup.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A flag stored in the feature flags preferences, as an earlier run leaves it, read at the start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeatureFlagsTest {
    @Test
    public void theStoredTestAdsFlagShowsTheAdTestEntryAndItsDeviceIdRow() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("feature-flags", 0).edit()
                .putBoolean("UseAdMobTestAds_value", true).commit();
        Activity browser = SettingsBaseFragmentTest.openSettings("Privacy");
        View entry = browser.findViewById(R.id.ad_test_setting);
        assertEquals(View.VISIBLE, entry.getVisibility());

        entry.performClick();
        SettingsBaseFragmentTest.idle();
        // On the opened screen the device id row is visible and the server address row is gone.
        assertEquals(View.VISIBLE, browser.findViewById(R.id.device_id).getVisibility());
        assertEquals(View.GONE, browser.findViewById(R.id.server_address).getVisibility());
    }
}
