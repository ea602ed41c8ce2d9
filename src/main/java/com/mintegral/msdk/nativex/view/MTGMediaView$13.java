/*
 * Timer task that moves from the timer thread onto handler `J` by posting `MTGMediaView$13$1`,
 * where the view work is done.
 */
package com.mintegral.msdk.nativex.view;

import java.util.TimerTask;

final class MTGMediaView$13 extends TimerTask {
    final MTGMediaView a;

    MTGMediaView$13(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    public final void run() {
        this.a.J.post(new MTGMediaView$13$1(this));
    }
}
