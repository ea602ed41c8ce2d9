// Stand-in for the Google Mobile Ads SDK's native ad loader: the AdMob SDK is not rebuilt, so a load
// ends, on the main thread, with the no-fill error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import unnamed.AdListenerAdapter;
import unnamed.AdMobRequest;
import unnamed.NativeAppInstallAdBase;

public final class AdLoader {
    /** The SDK's no-fill error code. */
    private static final int ERROR_NO_FILL = 3;

    /** Told of each app install ad that a load gives. */
    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAdBase ad);
    }

    private final String adUnitId;
    private final OnAppInstallAdLoadedListener appInstallListener;
    private final AdListenerAdapter adListener;

    private AdLoader(String adUnitId, OnAppInstallAdLoadedListener appInstallListener, AdListenerAdapter adListener) {
        this.adUnitId = adUnitId;
        this.appInstallListener = appInstallListener;
        this.adListener = adListener;
    }

    /**
     * In this stub the request is ignored and the app install listener is never called, unlike the
     * SDK's loader, which sends the request and calls that listener for each app install ad it
     * gets.
     */
    public void loadAd(AdMobRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(ERROR_NO_FILL);
            }
        });
    }

    /** Builds a native ad loader for one ad unit. */
    public static final class Builder {
        private final String adUnitId;
        private OnAppInstallAdLoadedListener appInstallListener;
        private AdListenerAdapter adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(OnAppInstallAdLoadedListener listener) {
            this.appInstallListener = listener;
            return this;
        }

        public Builder withAdListener(AdListenerAdapter listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, appInstallListener, adListener);
        }
    }
}
