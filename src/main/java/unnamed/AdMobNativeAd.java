/*
 * Adds to the common ad fields the star rating, which as a boxed Double may be null, and the SDK
 * native ad it was made from.
 */
package unnamed;

/**
 * A loaded AdMob native ad: its texts and images, its star rating if any, and the SDK ad.
 */
public final class AdMobNativeAd extends AdItem {
    public final Double rating;
    public final NativeAppInstallAdBase nativeAd;

    public AdMobNativeAd(String title, String description, String smallImageUrl, String largeImageUrl,
                         String callToAction, String adId, String iconUrl, AdProviderConfig placement,
                         Double rating, NativeAppInstallAdBase nativeAd) {
        super(title, description, smallImageUrl, largeImageUrl, callToAction, adId, iconUrl, placement);
        this.rating = rating;
        this.nativeAd = nativeAd;
    }
}
