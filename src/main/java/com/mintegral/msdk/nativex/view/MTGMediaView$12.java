/*
 * Redirection tracking listener for the owning media view. Start, finish and failure each run two
 * owner routines, then pass the campaign and URL to a third. Any exception goes to the error
 * reporter. The download, progress and loading callbacks are empty.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.NativeListener$NativeTrackingListener;

import unnamed.ErrorReporter;

final class MTGMediaView$12 implements NativeListener$NativeTrackingListener {
    final MTGMediaView a;

    MTGMediaView$12(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    public final void onStartRedirection(Campaign campaign, String str) {
        try {
            // Both owner routines run before the campaign and URL are passed on. An exception in
            // either one skips the remaining calls, including the log.
            MTGMediaView.access$5600(this.a);
            MTGMediaView.access$5700(this.a);
            MTGMediaView.access$3700(this.a, campaign, str);
            g.d("MTGMediaView", "=====showloading");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onFinishRedirection(Campaign campaign, String str) {
        try {
            // Finish and failure share these two routines. They differ only in the third call,
            // which receives the campaign and URL.
            MTGMediaView.access$5800(this.a);
            MTGMediaView.access$5900(this.a);
            MTGMediaView.access$4400(this.a, campaign, str);
            g.d("MTGMediaView", "=====hideloading");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final boolean onInterceptDefaultLoadingDialog() {
        // Always answers true to whether the default loading dialog is intercepted.
        return true;
    }

    @Override
    public final void onRedirectionFailed(Campaign campaign, String str) {
        try {
            MTGMediaView.access$5800(this.a);
            MTGMediaView.access$5900(this.a);
            MTGMediaView.access$4200(this.a, campaign, str);
            g.d("MTGMediaView", "=====hideloading");
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    @Override
    public final void onDownloadProgress(int i) {
    }

    @Override
    public final void onDownloadStart(Campaign campaign) {
    }

    @Override
    public final void onDownloadFinish(Campaign campaign) {
    }

    @Override
    public final void onShowLoading(Campaign campaign) {
    }

    @Override
    public final void onDismissLoading(Campaign campaign) {
    }
}
