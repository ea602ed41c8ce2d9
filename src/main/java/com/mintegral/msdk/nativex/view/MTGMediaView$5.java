/*
 * Runnable that, when run, calls one routine on the owning media view.
 */
package com.mintegral.msdk.nativex.view;

import android.widget.TextView;

final class MTGMediaView$5 implements Runnable {
    final MTGMediaView a;

    MTGMediaView$5(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    public final void run() {
        MTGMediaView.access$1900(this.a);
        if (this.a.h_2) {
            TextView textView = this.a.F;
        }
    }
}
