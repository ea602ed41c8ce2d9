/*
 * Content observer that, on any change to the watched settings, reads the system brightness from
 * its controller and forwards it to that controller's listener.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import java.lang.ref.WeakReference;

final class BrightnessObserver extends ContentObserver {
    /**
     * Held weakly so a registered observer does not keep the controller alive; after collection,
     * changes are ignored.
     */
    private WeakReference<ScreenBrightnessController> owner;

    public BrightnessObserver(Handler handler, ScreenBrightnessController controller) {
        super(handler);
        this.owner = new WeakReference<>(controller);
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        ScreenBrightnessController controller = this.owner.get();
        if (controller != null) {
            float sysBrightness = controller.getSystemBrightness();
            if (controller.listener != null) {
                controller.listener.onBrightnessChanged(sysBrightness);
            }
        }
    }
}
