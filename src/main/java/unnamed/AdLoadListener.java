/*
 * Receives the native ad loader's results and forwards them to an AdLoadCallback. Each of the
 * three ad kinds is wrapped in a NativeAdItem that is numbered from the shared YandexAds.adCounter
 * and tied to the owning provider's placement. A load failure becomes an error report.
 */
package unnamed;

import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAdLoader;
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd;
import com.yandex.mobile.ads.nativeads.NativeContentAd;
import com.yandex.mobile.ads.nativeads.NativeImageAd;

final class AdLoadListener
    implements NativeAdLoader.OnImageAdLoadListener
{
    final YandexNativeAdProvider owner;
    final AdLoadCallback callback;

    AdLoadListener(YandexNativeAdProvider owner, AdLoadCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError)
    {
        // The first flag is true only for error code 4, and the last argument is always false
        // here.
        callback.onAdError(adRequestError.getCode() == 4, adRequestError.getDescription(), false);
    }

    @Override
    public final void onAppInstallAdLoaded(NativeAppInstallAd ad)
    {
        // Pre-increment gives each loaded ad a new position: with the counter at 0 the first ad
        // gets 1. The counter is a static field, so every provider draws from the same sequence.
        callback.onAdLoaded(NativeAdItem.create(ad, ++YandexAds.adCounter, owner.host));
    }

    @Override
    public final void onContentAdLoaded(NativeContentAd ad)
    {
        callback.onAdLoaded(NativeAdItem.create(ad, ++YandexAds.adCounter, owner.host));
    }

    @Override
    public final void onImageAdLoaded(NativeImageAd ad)
    {
        callback.onAdLoaded(NativeAdItem.create(ad, ++YandexAds.adCounter, owner.host));
    }
}
