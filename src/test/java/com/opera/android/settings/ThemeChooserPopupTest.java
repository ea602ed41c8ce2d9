/*
 * Inflates the theme chooser from its layout, without an activity, and checks that tapping a
 * swatch both stores the chosen theme and moves the selection mark to that swatch.
 */
package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.LayoutInflater;
import android.widget.ImageView;

import com.opera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppServices;
import unnamed.Theme;

/**
 * The theme chooser, inflated from its layout: the swatch tapped becomes the theme.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeChooserPopupTest {
    @Test
    public void tappingASwatchAppliesItsThemeAndMarksIt() {
        // With a null parent the popup is inflated detached, so only its own views and click
        // handling take part.
        ThemeChooserPopup popup = (ThemeChooserPopup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.theme_chooser_popup, null);
        // The backdrop and cancel button must exist in the layout even though this test never taps
        // them.
        assertNotNull(popup.findViewById(R.id.themepopup_backdrop));
        assertNotNull(popup.findViewById(R.id.themepopup_cancel_button));

        popup.findViewById(R.id.theme_ocean).performClick();

        // The stored theme is read back through the helper returned by
        // AppServices.createLocationHelper; the ocean swatch maps to Theme.BLUE.
        assertEquals(Theme.BLUE, AppServices.createLocationHelper().getTheme());
        // The mark is the swatch's drawable: it is set on the chosen swatch and null on
        // theme_opera.
        assertNotNull(((ImageView) popup.findViewById(R.id.theme_ocean)).getDrawable());
        assertNull(((ImageView) popup.findViewById(R.id.theme_opera)).getDrawable());
    }
}
