/*
 * Web view client that holds the media view weakly. When a page finishes while the view is in
 * BIG_IMAGE mode, it calls `d()`, switches `W` to GIF and calls `changeNoticeURL`. Any other mode,
 * a collected view or an exception leaves the mode unchanged.
 */
package com.mintegral.msdk.nativex.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

import unnamed.ErrorReporter;

final class MTGMediaView$g extends WebViewClient {
    WeakReference<MTGMediaView> a_3;

    public MTGMediaView$g(MTGMediaView mTGMediaView) {
        this.a_3 = new WeakReference<>(mTGMediaView);
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // The base class handler runs first, so it runs even when the view is gone or not in
        // BIG_IMAGE mode.
        super.onPageFinished(webView, str);
        try {
            MTGMediaView mTGMediaView = this.a_3.get();
            if (mTGMediaView != null && mTGMediaView.W != null && mTGMediaView.W == MTGMediaView$a.BIG_IMAGE) {
                mTGMediaView.d();
                mTGMediaView.W = MTGMediaView$a.GIF;
                mTGMediaView.changeNoticeURL();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
