// Stand-in for Yandex Mobile Ads' NativeImageAd, a loaded native image ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeImageAd extends NativeGenericAd {
}
