// Stand-in for Google Mobile Ads' UnifiedNativeAdView: a frame for a native ad's views, with no ad service behind it.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzqa;

public final class UnifiedNativeAdView extends FrameLayout {
    /** The view's delegate; in-process here, as no ad service exists to host it. */
    public final zzqa a = new zzqa() {
        @Override
        public void destroy() {
        }

        @Override
        public IBinder asBinder() {
            // This delegate gives no binder, unlike a delegate proxied from the ad service, whose
            // asBinder returns the remote binder.
            return null;
        }
    };

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    /** Registers the view that shows the asset with the given id; no ad service tracks it here. */
    public void a(String assetId, View view) {
    }

    /** Binds the ad to this view; no ad service records its impressions here. */
    public void a(Object nativeAd) {
    }
}
