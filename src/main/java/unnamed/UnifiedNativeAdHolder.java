/*
 * Pairs a fixed ad view with a mutable assets field that stays null until an ad is bound.
 */
package unnamed;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The AdMob native ad view of a card, with the ad bound into it, if any.
 */
public final class UnifiedNativeAdHolder {
    public final UnifiedNativeAdView nativeAdView;
    public AdMobNativeAd assets;

    public UnifiedNativeAdHolder(UnifiedNativeAdView nativeAdView) {
        this.nativeAdView = nativeAdView;
    }
}
