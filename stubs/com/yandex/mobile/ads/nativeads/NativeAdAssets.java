// Stand-in for Yandex Mobile Ads' NativeAdAssets, the texts of a loaded native ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdAssets {
    String getTitle();

    String getBody();

    String getDomain();

    String getCallToAction();
}
