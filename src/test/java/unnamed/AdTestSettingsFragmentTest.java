/*
 * Opens the ad-test settings screen through the event bus and checks its device-id field. The
 * first save button stores the typed id in the ads preferences; the second removes the key and
 * empties the field.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.SharedPreferences;

import com.opera.android.custom_views.EditTextSettingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdTestSettingsFragmentTest {
    @Test
    public void deviceIdIsSavedToTheAdsPreferencesAndReset() throws Exception {
        // The helper starts the browser and opens a settings screen, which gives a running
        // activity to post the fragment into.
        Activity browser = SettingsBaseFragmentTest.openSettings("Privacy");
        // As the privacy screen's ad test entry does.
        EventBus.post(ShowFragmentOperation.builder(new AdTestSettingsFragment()).build());
        // Posting only queues the fragment; idling runs it so that device_id exists.
        SettingsBaseFragmentTest.idle();
        EditTextSettingView deviceId = (EditTextSettingView) browser.findViewById(R.id.device_id);
        deviceId.editText.setText("TEST-DEVICE");
        // The first save button writes the field's text under ADMOB_TEST_DEVICE_ID in the ADS
        // preference file.
        deviceId.findViewById(R.id.editTextSettingSaveButton1).performClick();
        SharedPreferences ads = ServiceLocator.getSharedPreferences(PrefFiles.ADS);
        assertEquals("TEST-DEVICE", ads.getString("ADMOB_TEST_DEVICE_ID", null));
        // The field keeps the saved text after saving.
        assertEquals("TEST-DEVICE", deviceId.editText.getText().toString());

        deviceId.findViewById(R.id.editTextSettingSaveButton2).performClick();
        // The key is removed rather than overwritten.
        assertFalse(ads.contains("ADMOB_TEST_DEVICE_ID"));
        // The field is cleared as well.
        assertEquals("", deviceId.editText.getText().toString());
    }
}
