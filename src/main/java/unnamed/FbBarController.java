/*
 * Keeps the bar's on switch and its news mark in the general preferences, and starts the bar's
 * service whenever the bar should be shown. Every state read goes to the preferences, so the
 * singleton has no fields of its own.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.opera.android.notifications.FacebookNotificationBarForegroundService;

/**
 * The Facebook notification bar: whether it is on, the section that has news, and keeping its
 * service running.
 */
public final class FbBarController {
    private static FbBarController instance;

    public static synchronized FbBarController getInstance() {
        if (instance == null) {
            instance = new FbBarController();
        }
        return instance;
    }

    static final String PREF_ENABLED = "facebook_notification_bar";
    static final String PREF_NOTICE = "facebook_notification_bar_notice";

    private static SharedPreferences prefs() {
        return ServiceLocator.getSharedPreferences(PrefFiles.GENERAL);
    }

    /**
     * The bar is a foreground service notification with actions, which needs Android 5.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isEnabled() {
        return isSupported() && prefs().getBoolean(PREF_ENABLED, false);
    }

    /**
     * The bar button of the section with news, or 0 for none.
     */
    public static int getNotice() {
        return prefs().getInt(PREF_NOTICE, 0);
    }

    /**
     * Marks the section of buttonId as having news; the same section again clears the mark,
     * as when its button is used. The bar is then shown anew.
     */
    public void showNotice(Context context, int buttonId) {
        // Toggle: with no mark, button 3 stores 3; button 3 again stores 0; while 3 is stored,
        // button 5 stores 5.
        int notice = getNotice() == buttonId ? 0 : buttonId;
        prefs().edit().putInt(PREF_NOTICE, notice).apply();
        // Called after every change, whether the mark was set or cleared; ensureBarVisible does
        // nothing while the bar is off.
        ensureBarVisible(context, "showNotice");
    }

    public void ensureBarVisible(Context context, String callFrom) {
        // Off, or below Android 5 (isEnabled also checks isSupported): no service is started.
        if (!isEnabled()) {
            return;
        }
        Intent intent = new Intent(context, FacebookNotificationBarForegroundService.class);
        intent.putExtra("FACEBOOK_CALL_FROM", callFrom);
        // From Android 8 on, a background app must use startForegroundService, and the started
        // service then has to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
