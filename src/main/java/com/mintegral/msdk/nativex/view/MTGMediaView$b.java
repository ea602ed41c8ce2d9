/*
 * Listener bridge that holds the media view only through a weak reference, so it does not keep a
 * discarded view alive. Each of its five callbacks looks the view up and forwards to one view
 * routine. Once the view has been collected, the callbacks do nothing.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.nativex.listener.a;

import java.lang.ref.WeakReference;

final class MTGMediaView$b implements a {
    /**
     * Read with `get()` on every callback; a null result means the view has been
     * garbage-collected.
     */
    WeakReference<MTGMediaView> a;

    public MTGMediaView$b(MTGMediaView mTGMediaView) {
        this.a = new WeakReference<>(mTGMediaView);
    }

    @Override
    public final void b() {
        MTGMediaView mTGMediaView = this.a.get();
        if (mTGMediaView != null) {
            MTGMediaView.access$3100(mTGMediaView);
        }
    }

    @Override
    public final void a(String str) {
        MTGMediaView mTGMediaView = this.a.get();
        if (mTGMediaView != null) {
            mTGMediaView.a(str);
        }
    }

    @Override
    public final void c() {
        MTGMediaView mTGMediaView = this.a.get();
        if (mTGMediaView != null) {
            MTGMediaView.access$3200(mTGMediaView);
        }
    }

    @Override
    public final void d() {
        MTGMediaView mTGMediaView = this.a.get();
        if (mTGMediaView != null) {
            MTGMediaView.access$3300(mTGMediaView);
        }
    }

    @Override
    public final void a() {
        MTGMediaView mTGMediaView = this.a.get();
        if (mTGMediaView != null) {
            MTGMediaView.access$3000(mTGMediaView);
        }
    }
}
