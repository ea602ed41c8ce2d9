// Stand-in for Google Mobile Ads' PublisherAdView: a banner view whose loads always fail with "no fill", as no ad is fetched here.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.zzks;

import unnamed.AdListenerAdapter;
import unnamed.BannerSize;

public final class PublisherAdView extends FrameLayout {
    /** The SDK's error code for a request that got no ad. */
    private static final int ERROR_CODE_NO_FILL = 3;

    public final Core a = new Core();

    AdListenerAdapter listener;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void a(AdListenerAdapter listener) {
        this.listener = listener;
    }

    /** Holds the view's sizes and ad unit, and runs its loads. */
    public final class Core {
        BannerSize[] sizes;
        String adUnitId;

        public void a(BannerSize[] sizes) {
            this.sizes = sizes;
        }

        public void a(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Starts a load; it fails with no fill on the main thread. Returns whether an ad is shown. */
        public boolean a(zzks request) {
            if (sizes == null || adUnitId == null) {
                throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
            }
            // The failure is posted to the main looper, so it always arrives after this call
            // returns. The Google Mobile Ads SDK instead reports onAdLoaded whenever it fetches an
            // ad.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                    }
                }
            });
            return false;
        }

        /** Destroys the view's ad; later load results are not reported. */
        public void a() {
            // Only the listener is dropped, and no ad resources are freed. A failure that was
            // already posted still runs, but finds the listener null and is not reported.
            listener = null;
        }
    }
}
