// Stand-in for Yandex Mobile Ads' NativeAdException, thrown when an ad cannot be bound to the given views.
package com.yandex.mobile.ads.nativeads;

public class NativeAdException extends Exception {
    public NativeAdException(String message) {
        super(message);
    }
}
