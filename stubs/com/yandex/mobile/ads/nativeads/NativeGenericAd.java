// Stand-in for Yandex Mobile Ads' NativeGenericAd, a loaded native ad of any type.
package com.yandex.mobile.ads.nativeads;

public interface NativeGenericAd {
    NativeAdAssets getAdAssets();

    NativeAdType getAdType();

    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
