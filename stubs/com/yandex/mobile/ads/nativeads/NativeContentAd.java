// Stand-in for Yandex Mobile Ads' NativeContentAd, a loaded native content ad.
package com.yandex.mobile.ads.nativeads;

public interface NativeContentAd extends NativeGenericAd {
}
