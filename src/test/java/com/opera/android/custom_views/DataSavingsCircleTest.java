/*
 * Starts the whole app under Robolectric and feeds one page's sizes into the current OBMLView
 * through its private method e. It then opens the main menu and checks the saved-bytes text and
 * the fill of the DataSavingsCircle.
 */
package com.opera.android.custom_views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import com.opera.android.AppRun;
import com.opera.android.R;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.obml.OBMLView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The main menu's data savings row shows what compression saved on the pages loaded. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DataSavingsCircleTest {
    @Test
    public void theMenuShowsTheSavingsOfCompressedPages() throws Exception {
        Activity browser = new AppRun().run(null);
        // The engine reports a page's original and compressed sizes.
        OBMLView page = (OBMLView) BrowserFragment.currentTab().getPage();
        // Method e is private, so reflection reaches it. The call passes 0, then 4000 as the
        // original size and 1000 as the compressed size, which the assertions below read as 3000
        // bytes saved out of 4000.
        Method sizes = OBMLView.class.getDeclaredMethod("e", int.class, int.class, int.class);
        sizes.setAccessible(true);
        sizes.invoke(page, 0, 4000, 1000);

        browser.findViewById(R.id.menu_icon).performClick();
        // Drains work that the click posted to the main looper, so that the menu's views are
        // filled before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView text = browser.findViewById(R.id.menu_data_savings_text);
        assertEquals(browser.getString(R.string.data_savings_saved_format, Formatter.formatShortFileSize(browser, 3000)),
                text.getText().toString());
        DataSavingsCircle circle = browser.findViewById(R.id.menu_data_savings_circle);
        Field progress = DataSavingsCircle.class.getDeclaredField("progress");
        progress.setAccessible(true);
        // Field progress is private, so reflection reads it too. 4000 minus 1000 is 3000 saved,
        // and 3000 / 4000 gives the expected 0.75.
        assertEquals(0.75f, (float) progress.get(circle), 0.001f);
    }
}
