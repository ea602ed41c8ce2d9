/*
 * Opens the reader mode settings page and taps its switch. It then checks the stored value, the
 * mode read back through the helper, and the enabled state of the news row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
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
public class ReaderModeSettingsFragmentTest {
    @Test
    public void readerModeSwitchStoresTheModeAndEnablesTheNewsSources() throws Exception {
        Activity browser = SettingsBaseFragmentTest.openSettings("Reader mode");
        SwitchButton readerMode = (SwitchButton) browser.findViewById(R.id.switch_reader_mode);
        assertFalse(readerMode.isChecked());
        // Before the switch is tapped, the news row is disabled.
        assertFalse(browser.findViewById(R.id.news).isEnabled());

        readerMode.performClick();
        SettingsBaseFragmentTest.idle();
        // The mode is stored as the string "ON" in the "settings" preferences, and getReaderMode
        // reads it back as ReaderModeState.ON.
        assertEquals("ON", SettingsBaseFragmentTest.settings(browser).getString("reader_mode", null));
        assertEquals(ReaderModeState.ON, AppServices.createLocationHelper().getReaderMode());
        // With reader mode on, the news row becomes enabled.
        assertTrue(browser.findViewById(R.id.news).isEnabled());
    }
}
