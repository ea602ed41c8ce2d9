/*
 * Ties the window's keep-screen-on flag to a preference and to whether the activity is paused.
 * update sets or clears the flag, the receiver calls update on every broadcast, and reset clears
 * the state and the flag. paused and pausedAt are shared with KeepScreenOnCheck, which acts only
 * when no newer pause has begun.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Keeps the screen on while the user reads, if the setting asks for it, and offers night mode
 * when the screen is turned on in the dark hours.
 */
final class ScreenStateMonitor {
    /**
     * The keep-screen-on setting.
     */
    static final class Settings {
        boolean isEnabled() {
            // Read on every call and false when never set, so toggling the preference takes effect
            // at the next update.
            return ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean("keep_screen_on", false);
        }
    }

    /**
     * Checks, a little after a pause, whether the activity is still paused from then; if so the
     * screen may turn off.
     */
    static final class KeepScreenOnCheck implements Runnable {
        private final ScreenStateMonitor monitor;
        private final long pausedAt;
        private final View decorView;

        KeepScreenOnCheck(ScreenStateMonitor monitor, long pausedAt, View decorView) {
            this.monitor = monitor;
            this.pausedAt = pausedAt;
            this.decorView = decorView;
        }

        @Override
        public void run() {
            // Matching the stamp drops checks left from an earlier pause. For example, if the
            // activity paused at 1000, resumed and paused again at 2000, the check carrying 1000
            // finds 2000 and does nothing.
            if (monitor.paused && monitor.pausedAt == pausedAt) {
                // Clears the decor view's own keep-on flag, which is separate from the window flag
                // that update manages.
                decorView.setKeepScreenOn(false);
            }
        }
    }

    final BrowserActivity activity;
    final Settings settings = new Settings();
    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The night-mode toast appears only on screen-on; update still runs afterwards for
            // every action.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && isNightModeActive()) {
                promptNightMode();
            }
            update();
        }
    };
    long pausedAt;
    boolean paused;

    ScreenStateMonitor(BrowserActivity activity) {
        this.activity = activity;
    }

    /**
     * Night mode is on while the app's theme is the dark one.
     */
    final boolean isNightModeActive() {
        return FeatureFlags.isNightMode();
    }

    /**
     * Views that follow the theme are drawn again.
     */
    static void refreshAll() {
        EventDispatcher.post(new RefreshEvent());
    }

    final void promptNightMode() {
        Toast.makeText(activity, "Night mode", Toast.LENGTH_LONG).show();
    }

    /**
     * Keeps the screen on while the activity runs and the setting is on.
     */
    final void update() {
        // Being paused always clears the flag, whatever the setting says.
        boolean keepOn = !paused && settings.isEnabled();
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    final void reset() {
        paused = false;
        // With paused false, any pending check does nothing, whatever stamp it holds.
        pausedAt = 0L;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
