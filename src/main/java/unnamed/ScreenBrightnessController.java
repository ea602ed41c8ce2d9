/*
 * Reads the system screen brightness as a fraction, sets the window's own brightness, and reports
 * system changes to one listener. Setting a listener registers a BrightnessObserver on the
 * brightness settings; setListener(null) unregisters it, which is what stops the callbacks.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class ScreenBrightnessController {
    private static final String TAG = ScreenBrightnessController.class.getSimpleName();

    private final Context context;
    private final ContentObserver brightnessObserver;
    BrightnessListener listener;
    private final Window window;

    public ScreenBrightnessController(Window window) {
        this.window = window;
        this.context = window.getContext();
        this.brightnessObserver = new BrightnessObserver(new Handler(), this);
    }

    public final float getWindowBrightness() {
        return this.window.getAttributes().screenBrightness;
    }

    public final float getSystemBrightness() {
        // Mode 0 is manual: the stored level 0..255 is scaled to 0..1, for example the default 127
        // gives about 0.498.
        if (Settings.System.getInt(this.context.getContentResolver(), "screen_brightness_mode", 0) == 0) {
            return ((float) Settings.System.getInt(this.context.getContentResolver(), "screen_brightness", 127)) / 255.0f;
        }
        // Automatic mode before API 21 has no adjustment setting to read, so the midpoint is
        // returned.
        if (Build.VERSION.SDK_INT < 21) {
            return 0.5f;
        }
        float adj;
        try {
            adj = Settings.System.getFloat(this.context.getContentResolver(), "screen_auto_brightness_adj");
        } catch (Settings.SettingNotFoundException ignored) {
            // A missing setting counts as no adjustment, giving 0.5; for example adj 0.5 gives
            // (0.4 + 1) / 2 = 0.7.
            adj = 0.0f;
        }
        // Maps the auto-brightness adjustment (-1..1) onto 0.1..0.9.
        return (((0.8f * adj) + 1.0f) / 2.0f);
    }

    public final void setWindowBrightness(float brightness) {
        WindowManager.LayoutParams windowAttributes = this.window.getAttributes();
        // A negative value, as VideoFragment.onPause passes, lets the window follow the system
        // brightness again.
        windowAttributes.screenBrightness = brightness;
        this.window.setAttributes(windowAttributes);
    }

    public final void setListener(BrightnessListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            // One observer is registered for both settings, with descendants included; a single
            // unregister removes it from all of them.
            this.context.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_brightness"), true, this.brightnessObserver);
            if (Build.VERSION.SDK_INT >= 21) {
                this.context.getContentResolver().registerContentObserver(Settings.System.getUriFor("screen_auto_brightness_adj"), true, this.brightnessObserver);
                return;
            }
            return;
        }
        this.context.getContentResolver().unregisterContentObserver(this.brightnessObserver);
    }
}
