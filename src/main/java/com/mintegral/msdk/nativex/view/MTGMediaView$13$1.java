/*
 * Runs on the owner's handler `J`. If view `A` has no parent, it calls an owner routine and leaves
 * full screen on player `r` when `r` reports being full screen. It then sends `J` a message whose
 * `what` is 2 when `h_2` is set and 1 otherwise.
 */
package com.mintegral.msdk.nativex.view;

import android.os.Message;

import com.mintegral.msdk.base.utils.g;

import unnamed.ErrorReporter;

final class MTGMediaView$13$1 implements Runnable {
    final MTGMediaView$13 a;

    MTGMediaView$13$1(MTGMediaView$13 timerTask) {
        this.a = timerTask;
    }

    @Override
    public final void run() {
        try {
            if (this.a.a.A != null && this.a.a.A.getParent() == null) {
                MTGMediaView.access$6000(this.a.a);
                if (this.a.a.r != null && this.a.a.r.curIsFullScreen()) {
                    g.b("MTGMediaView", "handler mPlayerView.setExitFullScreen();");
                    this.a.a.r.setExitFullScreen();
                }
            }
            // `Message.obtain` takes a message from the platform pool instead of allocating a new
            // one.
            Message obtain = Message.obtain();
            if (this.a.a.h_2) {
                obtain.what = 2;
            } else {
                obtain.what = 1;
            }
            this.a.a.J.sendMessage(obtain);
        } catch (Throwable th) {
            ErrorReporter.report(th);
        }
    }
}
