/*
 * Receives font loading results; notifyFailed decides on which thread onFailed runs.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

/**
 * Gets the result of loading a font: the typeface, or the reason it failed.
 */
public abstract class FontCallback {
    public abstract void onLoaded(Typeface typeface);

    public abstract void onFailed(int reason);

    /**
     * Tells of the failure on the handler's thread, or on this one when there is no handler.
     */
    public final void notifyFailed(final int reason, Handler handler) {
        if (handler == null) {
            onFailed(reason);
            return;
        }
        // Posting makes onFailed run later on the handler's thread, after notifyFailed has
        // returned; the final reason is captured for the runnable.
        handler.post(new Runnable() {
            @Override
            public void run() {
                onFailed(reason);
            }
        });
    }
}
