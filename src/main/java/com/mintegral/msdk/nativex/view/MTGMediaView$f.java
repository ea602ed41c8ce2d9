/*
 * Listener bridge that holds the media view weakly. On the one-string callback, it posts
 * `MTGMediaView$c` to the view's handler `J` so the BIG_IMAGE to VIDEO switch runs there. The
 * two-string callback does nothing.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.videocommon.listener.a;

import java.lang.ref.WeakReference;

final class MTGMediaView$f implements a {
    WeakReference<MTGMediaView> a;

    public MTGMediaView$f(MTGMediaView mTGMediaView) {
        this.a = new WeakReference<>(mTGMediaView);
    }

    @Override
    public final void a(String str) {
        MTGMediaView mTGMediaView = this.a.get();
        if (mTGMediaView != null) {
            mTGMediaView.J.post(new MTGMediaView$c(mTGMediaView));
        }
    }

    @Override
    public final void a(String str, String str2) {
    }
}
