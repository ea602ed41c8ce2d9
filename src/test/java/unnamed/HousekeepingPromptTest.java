/*
 * Checks the prompt that offers to remove an older installed package. Robolectric's package
 * manager is given that package before the browser starts, and the latest alert dialog is
 * inspected and clicked. Declining is done twice, each time checking the next-ask time stored in
 * the data-migration preferences and that showIfNeeded stays quiet until that time passes.
 * Accepting must then start a delete intent for that package.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.opera.android.AppRun;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HousekeepingPromptTest {
    /**
     * With the older package installed, the browser asks to uninstall it, naming it; "not now" puts the next
     * question off by 3 days, then by 7; accepting starts the package's uninstall.
     */
    @Test
    public void theBrowserOffersToRemoveTheOlderPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo older = new PackageInfo();
        older.packageName = "com.opera.mini.android";
        // Installed before the app runs, so the start-up check already sees it and the dialog is
        // showing when the test reads it.
        shadowOf(app.getPackageManager()).installPackage(older);
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.DATA_MIGRATION);

        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The older app com.opera.mini.android is still installed. Uninstall it now?",
                shadowOf(asked).getMessage().toString());
        assertEquals("Uninstall", asked.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Each pass declines the dialog that is showing, so the second pass works on the dialog
        // reshown by showIfNeeded at the end of the first.
        long[] days = {3, 7};
        for (long day : days) {
            AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(prompt.isShowing());
            // now is read just before the click; the stored date must land within a minute of now
            // plus the delay, for 3 days about now + 259,200,000 ms.
            long now = System.currentTimeMillis();
            prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            long next = prefs.getLong("housekeeping_next_date", 0);
            assertTrue(Math.abs(next - now - TimeUnit.DAYS.toMillis(day)) < TimeUnit.MINUTES.toMillis(1));
            assertFalse("not again before then", HousekeepingPrompt.showIfNeeded(browser));
            // Moving the stored date 1 ms into the past makes the prompt due again, which
            // showIfNeeded reports by returning true and showing a new dialog.
            prefs.edit().putLong("housekeeping_next_date", now - 1).apply();
            assertTrue(HousekeepingPrompt.showIfNeeded(browser));
        }

        // Earlier started activities are cleared so the next one read is the intent from the
        // positive button.
        shadowOf(app).clearNextStartedActivities();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.opera.mini.android", uninstall.getDataString());
    }
}
