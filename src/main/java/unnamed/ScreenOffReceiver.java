/*
 * Marks the news bar controller's screen as off on every broadcast it receives. It checks no
 * action, so the filter it is registered with decides what triggers it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the news bar that the screen went off.
 */
public final class ScreenOffReceiver extends BroadcastReceiver {
    /**
     * The byte argument is ignored.
     */
    public ScreenOffReceiver(byte unused) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NewsBarController.getInstance().screenOn = false;
    }
}
