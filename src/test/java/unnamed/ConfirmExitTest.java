package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.android.MiniActivity;
import com.opera.mini.android.Browser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConfirmExitTest {
    /**
     * A second browser activity while the first lives schedules a restart of the app; Exit, with
     * a page open, asks first, and agreeing ends the browser and drops its session.
     */
    @Test
    public void exitAsksWhilePagesAreOpen() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        Application app = RuntimeEnvironment.getApplication();

        // Built with only create; it finishes itself because a browser activity already exists.
        BrowserActivity second = Robolectric.buildActivity(MiniActivity.class, new Intent(app, MiniActivity.class)).create().get();
        assertTrue(second.isFinishing());
        // Called by hand because the builder does not take the activity through destroy; the
        // restart alarm is read right after.
        second.onDestroy();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getNextScheduledAlarm();
        // The alarm's pending intent carries an ACTION_MAIN intent for the Browser component.
        Intent restart = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(Browser.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, restart.getAction());

        // A browsable view intent started from the application, so a page is open when Exit is
        // pressed.
        app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/page"))
                .addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        shadowOf(Looper.getMainLooper()).idle();
        // What the menu's Exit calls.
        ((MiniActivity) browser).exit();
        shadowOf(Looper.getMainLooper()).idle();
        // With a page open, Exit only shows the dialog and does not finish yet.
        assertFalse(browser.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(browser.isFinishing());
        // Agreeing sets the session store's discard flag, so the saved session is dropped at the
        // next start.
        assertTrue(ServiceLocator.getActivityTracker().sessionStore.prefs.getBoolean("discard_session_at_startup", false));
    }
}
