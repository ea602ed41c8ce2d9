/*
 * Web view callback base whose two overrides keep the base behaviour, then record in the owner's
 * `ab` flag which one fired. The four-argument form clears `ab` and the two-argument form sets it;
 * `MTGMediaView$14` reads it.
 */
package com.mintegral.msdk.nativex.view;

import android.webkit.WebView;

import com.mintegral.msdk.mtgjscommon.b.a;

final class MTGMediaView$7 extends a {
    final MTGMediaView a;

    MTGMediaView$7(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    public final void a(WebView webView, int i, String str, String str2) {
        super.a(webView, i, str, str2);
        this.a.ab = false;
    }

    @Override
    public final void a(WebView webView, String str) {
        super.a(webView, str);
        this.a.ab = true;
    }
}
