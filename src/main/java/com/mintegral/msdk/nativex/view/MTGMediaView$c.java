/*
 * Runnable that switches a live media view from BIG_IMAGE to VIDEO. It calls `c()`, sets `W`, then
 * calls `changeNoticeURL`. A collected view or any other mode does nothing, and throwables are
 * logged.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.g;

import java.lang.ref.WeakReference;

final class MTGMediaView$c implements Runnable {
    WeakReference<MTGMediaView> a_3;

    public MTGMediaView$c(MTGMediaView mTGMediaView) {
        this.a_3 = new WeakReference<>(mTGMediaView);
    }

    @Override
    public final void run() {
        MTGMediaView mTGMediaView = this.a_3.get();
        if (mTGMediaView != null) {
            try {
                // Because of this check, running the runnable again after the switch does nothing,
                // since `W` is then VIDEO.
                if (mTGMediaView.W != null && mTGMediaView.W == MTGMediaView$a.BIG_IMAGE) {
                    mTGMediaView.c();
                    mTGMediaView.W = MTGMediaView$a.VIDEO;
                    mTGMediaView.changeNoticeURL();
                }
            } catch (Throwable th) {
                g.c("MTGMediaView", th.getMessage(), th);
            }
        }
    }
}
