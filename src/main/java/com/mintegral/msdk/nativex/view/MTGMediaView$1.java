/*
 * Routes messages back into the owning media view. A `what` of 1 runs one routine on the owner. A
 * `what` of 3 runs another, but only when the message carries a View that passes a check on the
 * owner. Any other code does nothing, and exceptions go to the error reporter.
 */
package com.mintegral.msdk.nativex.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import unnamed.ErrorReporter;

final class MTGMediaView$1 extends Handler {
    final MTGMediaView a;

    MTGMediaView$1(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    public final void handleMessage(Message message) {
        // A null message is dropped without any work.
        if (message != null) {
            try {
                switch (message.what) {
                    case 1:
                        MTGMediaView.access$3600(this.a);
                        return;
                    case 3:
                        // All three conditions must hold: the object is present, is a View, and is
                        // accepted by the owner. Otherwise the message is ignored.
                        if (message.obj != null && (message.obj instanceof View) && MTGMediaView.access$3800(this.a, (View) message.obj)) {
                            MTGMediaView.access$4100(this.a);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
        }
    }
}
