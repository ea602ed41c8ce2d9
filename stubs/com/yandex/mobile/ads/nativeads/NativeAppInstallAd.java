// Stand-in for Yandex Mobile Ads' NativeAppInstallAd, a loaded native app install ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeAppInstallAd extends NativeGenericAd {
}
