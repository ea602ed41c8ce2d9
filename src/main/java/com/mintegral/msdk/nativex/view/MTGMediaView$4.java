/*
 * Click handler that logs the click and forwards it to the owner's `j()` routine, the same one
 * `MTGMediaView$11` uses. Any exception is reported instead of thrown.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.widget.a;

import unnamed.ErrorReporter;

final class MTGMediaView$4 extends a {
    final MTGMediaView a;

    MTGMediaView$4(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    protected final void a() {
        try {
            g.b("MTGMediaView", "点击安装 click");
            this.a.j();
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
