/*
 * Checks that a start after an upgrade brings the stored news source to the front. It seeds the
 * "settings" preferences, marks an earlier version, runs the app and drains the main looper before
 * reading the tracker's current tab.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartupNavigationTabTest {
    /**
     * On a later start (a version stored before this one) with the terms accepted, the settings'
     * news source is in front once the start page shows.
     */
    @Test
    public void aLaterStartActivatesTheNewsSourceOfTheStartPage() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("eula_privacy_accepted", true)
                .putString("news_source", NewsSource.DISCOVER.name()).commit();
        // Any earlier stored version makes this run count as a later start rather than a first
        // one. It is set before the run so the start can read it.
        AppServices.getSettings().previousVersionCode = 1;
        new AppRun().run(null);
        // Lets work that the start posted to the main thread, such as showing the start page, run
        // before the tab is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewsSource.DISCOVER, AppServices.getTracker().getCurrentTab());
    }
}
