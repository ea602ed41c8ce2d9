/*
 * Runnable posted with a delay by the sensor listener that sets the owner's `j` state once. If `j`
 * is false, it sets `i_2` and `j` to true and passes `i_2` with view `B` to `b`. It then runs
 * `x()`, `g()`, `e()` and `f()` in that order and sends the new orientation value to `w_2` when
 * `w_2` is present.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.nativex.view.mtgfullview.b;

import unnamed.ErrorReporter;

final class MTGMediaView$e$1 implements Runnable {
    final MTGMediaView$e a;

    MTGMediaView$e$1(MTGMediaView$e sensorListener) {
        this.a = sensorListener;
    }

    @Override
    public final void run() {
        try {
            // The `j` guard means that when several sensor events post this runnable, only the
            // first one changes state.
            if (!this.a.a.j) {
                g.d("MTGMediaView", "--------------");
                this.a.a.i_2 = true;
                this.a.a.j = true;
                b.a(this.a.a.getContext());
                b.a(this.a.a.B, this.a.a.i_2);
                this.a.a.x();
                this.a.a.g();
                this.a.a.e();
                this.a.a.f();
                if (this.a.a.w_2 != null) {
                    g.a("MTGMediaView", "=====orientation----");
                    this.a.a.w_2.orientation(this.a.a.i_2);
                }
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
