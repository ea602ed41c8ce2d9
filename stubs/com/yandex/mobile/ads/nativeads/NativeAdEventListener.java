// Stand-in for Yandex Mobile Ads' NativeAdEventListener, told when a shown ad is opened, left or closed.
package com.yandex.mobile.ads.nativeads;

public interface NativeAdEventListener {
    void onAdClosed();

    void onAdLeftApplication();

    void onAdOpened();
}
