/*
 * Counterpart of `MTGMediaView$e$1` that reverses it. If `j` is set, it clears `i_2` and `j` and
 * passes the new `i_2` with view `B` to `b`. It then runs `w()` in place of `x()`, followed by
 * `g()`, `e()` and `f()`, and sends the orientation value to `w_2` when present.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.nativex.view.mtgfullview.b;

import unnamed.ErrorReporter;

final class MTGMediaView$e$2 implements Runnable {
    final MTGMediaView$e a;

    MTGMediaView$e$2(MTGMediaView$e sensorListener) {
        this.a = sensorListener;
    }

    @Override
    public final void run() {
        try {
            // When `j` is already false, a second post does nothing, so only the first of many
            // sensor events switches back.
            if (this.a.a.j) {
                g.d("MTGMediaView", "|||||||||||||||||");
                this.a.a.i_2 = false;
                this.a.a.j = false;
                b.a(this.a.a.getContext());
                b.a(this.a.a.B, this.a.a.i_2);
                this.a.a.w();
                this.a.a.g();
                this.a.a.e();
                this.a.a.f();
                if (this.a.a.w_2 != null) {
                    g.a("MTGMediaView", "=====orientation|||||");
                    this.a.a.w_2.orientation(this.a.a.i_2);
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
