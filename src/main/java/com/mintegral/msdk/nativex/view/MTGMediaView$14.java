/*
 * Replaces the player view's `a()` action. When `h_2` is set and the campaign's `nvT2` is 3 or 4,
 * it opens the native web view over the current view; every other case, or a missing web view or
 * current view, falls back to `super.a()`. Both opening paths finish by showing the web view with
 * the campaign and `k()`, then setting its orientation from `i_2`.
 */
package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.nativex.view.mtgfullview.b;

import unnamed.ErrorReporter;

final class MTGMediaView$14 extends MediaViewPlayerView$a {
    final MTGMediaView a_4;

    MTGMediaView$14(MTGMediaView mTGMediaView, MediaViewPlayerView mediaViewPlayerView) {
        super(mediaViewPlayerView);
        this.a_4 = mTGMediaView;
    }

    @Override
    public final void a() {
        int nvT2 = this.a_4.K.getNvT2();
        // Example: with `h_2` false, or with `nvT2` equal to 2, control takes the default
        // `super.a()` path.
        if (!this.a_4.h_2 || (nvT2 != 3 && nvT2 != 4)) {
            super.a();
        } else {
            WindVaneWebViewForNV nativeWebView = this.a_4.z();
            if (nativeWebView == null) {
                super.a();
                return;
            }
            View currentView = this.a_4.q();
            if (currentView == null) {
                super.a();
                return;
            }
            // `ab` is set true or false by the two callbacks in `MTGMediaView$7`. When `nvT2` is 3
            // but `ab` is false, control reaches the next branch and returns through `super.a()`.
            if (nvT2 == 3 && this.a_4.ab) {
                b.a(this.a_4.getContext());
                b.a(currentView, this.a_4.B);
                Context context = this.a_4.getContext();
                CampaignEx campaignEx = this.a_4.K;
                String campaignUnitId = this.a_4.K.getCampaignUnitId();
                if (campaignEx != null) {
                    try {
                        // Each non-empty tracking URL is reported once, and empty entries are
                        // skipped. An exception stops the loop, but the web view is still shown
                        // below.
                        if (!(campaignEx.getNativeVideoTracking() == null || campaignEx.getNativeVideoTracking().o() == null)) {
                            String[] o = campaignEx.getNativeVideoTracking().o();
                            int length = o.length;
                            int i = 0;
                            while (i < length) {
                                String str = o[i];
                                if (!TextUtils.isEmpty(str)) {
                                    com.mintegral.msdk.click.a.a(context, campaignEx, campaignUnitId, str, false, true);
                                }
                                i++;
                            }
                        }
                    } catch (Exception e) {
                        ErrorReporter.report(e);
                    }
                }
            } else if (nvT2 != 4) {
                super.a();
                return;
            } else {
                b.a(this.a_4.getContext());
                b.a(currentView, this.a_4.B);
                String clickURL = this.a_4.K.getClickURL();
                // With an empty click URL, nothing is reported or loaded into `w_2`, yet the web
                // view is still shown.
                if (!TextUtils.isEmpty(clickURL)) {
                    com.mintegral.msdk.click.a.a(this.a_4.getContext(), this.a_4.K, this.a_4.k(), this.a_4.getAddNVT2ToNoticeURL(), true, false);
                    this.a_4.w_2.loadUrl(clickURL);
                }
            }
            nativeWebView.webViewShow(this.a_4.K, this.a_4.k());
            nativeWebView.orientation(this.a_4.i_2);
        }
    }
}
