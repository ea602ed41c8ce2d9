/*
 * Drives the settings screen of a started browser. openSettings opens it as the main menu would
 * and taps the entry with the given text. idle runs the main looper, and settings reads the
 * "settings" preferences that the rows write to. Other settings tests reuse these three helpers.
 * The test checks that a switch row and a status row write their values, and that Back returns
 * from a page to the list of entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.settings.StatusButton;
import com.opera.android.settings.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings screen opened from the main menu, and its rows bound to the settings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsBaseFragmentTest {
    /** Starts the app, opens settings as the main menu's settings item does and taps the named entry. */
    static Activity openSettings(String entry) throws Exception {
        Activity browser = new AppRun().run(null);
        ((BrowserActivity) browser).openSettings();
        idle();
        // A null entry leaves the screen on its list of entries.
        if (entry != null) {
            // The container's children are read as text rows, and each row whose text equals entry
            // is clicked.
            ViewGroup links = (ViewGroup) browser.findViewById(R.id.settings_content_container);
            for (int i = 0; i < links.getChildCount(); i++) {
                if (((TextView) links.getChildAt(i)).getText().toString().equals(entry)) {
                    links.getChildAt(i).performClick();
                }
            }
            // The page's views appear through posted work, so the looper runs before the caller
            // looks them up.
            idle();
        }
        return browser;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences settings(Activity activity) {
        // Mode 0 is MODE_PRIVATE, and this is the file the rows write into.
        return activity.getSharedPreferences("settings", 0);
    }

    @Test
    public void switchAndStatusRowsWriteTheirSettings() throws Exception {
        Activity browser = openSettings("Privacy");
        SwitchButton fraudWarning = (SwitchButton) browser.findViewById(R.id.switch_fraud_warning);
        assertFalse(fraudWarning.isChecked());
        fraudWarning.performClick();
        // The switch writes "fraud_warning" at once, without waiting for the looper.
        assertTrue(settings(browser).getBoolean("fraud_warning", false));

        StatusButton cookies = (StatusButton) browser.findViewById(R.id.cookies);
        // The status row's title is the label of the current cookie choice.
        assertEquals("Accept all cookies", cookies.getTitle());
        cookies.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The choice is stored as its list position, so position 2 becomes the value 2 of
        // "accept_cookies", shown as "Block all cookies".
        dialog.getListView().performItemClick(null, 2, 2);
        idle();
        assertEquals(2, settings(browser).getInt("accept_cookies", 0));
        assertEquals("Block all cookies", cookies.getTitle());

        // Back leaves the privacy page for the entries list.
        browser.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, browser.findViewById(R.id.settings_content_container).getVisibility());
        // The privacy page's switch is no longer in the hierarchy, so the lookup returns null.
        assertEquals(null, browser.findViewById(R.id.switch_fraud_warning));
    }
}
