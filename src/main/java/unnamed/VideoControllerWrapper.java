/*
 * Keeps one controller reference behind a private lock, so a set on one thread is seen by a get on
 * another; setting null clears it.
 */
package unnamed;

import android.os.IInterface;

/**
 * Holds the video controller of a native ad; an ad keeps one wrapper and rebinds it to the
 * controller its delegate currently has.
 */
public final class VideoControllerWrapper {
    private final Object lock = new Object();
    private IInterface controller;

    public final void setVideoController(IInterface controller) {
        synchronized (lock) {
            this.controller = controller;
        }
    }

    public final IInterface getVideoController() {
        synchronized (lock) {
            return controller;
        }
    }
}
