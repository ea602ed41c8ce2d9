/*
 * Click handler for the web view layout that forwards each click to the owner's `j()` routine and
 * then logs it.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.widget.a;

final class MTGMediaView$11 extends a {
    final MTGMediaView a;

    MTGMediaView$11(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    protected final void a() {
        this.a.j();
        g.b("MTGMediaView", "CLICK WEBVIEW LAYOUT ");
    }
}
