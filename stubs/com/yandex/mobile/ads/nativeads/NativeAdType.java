// Stand-in for Yandex Mobile Ads' NativeAdType, the kinds of native ad.
package com.yandex.mobile.ads.nativeads;

public enum NativeAdType {
    APP_INSTALL,
    CONTENT,
    IMAGE
}
