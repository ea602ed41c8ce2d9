// Stand-in for Yandex Mobile Ads' NativeAdLoader: holds its configuration and listener; no ad is fetched here.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;

import com.yandex.mobile.ads.AdRequestError;

public final class NativeAdLoader {
    final Context context;
    final NativeAdLoaderConfiguration configuration;
    OnImageAdLoadListener listener;

    public NativeAdLoader(Context context, NativeAdLoaderConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
    }

    /**
     * This loader has no load method, so the listener is kept but never called, unlike the SDK's
     * loader.
     */
    public void setNativeAdLoadListener(OnImageAdLoadListener listener) {
        this.listener = listener;
    }

    /** Receives the outcome of a load: a failure or an ad of one of the native types. */
    public interface OnImageAdLoadListener {
        void onAdFailedToLoad(AdRequestError error);

        void onAppInstallAdLoaded(NativeAppInstallAd ad);

        void onContentAdLoaded(NativeContentAd ad);

        void onImageAdLoaded(NativeImageAd ad);
    }
}
