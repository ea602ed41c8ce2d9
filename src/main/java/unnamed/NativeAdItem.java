/*
 * Turns a loaded native ad into a card item. It copies the title, body and call-to-action text,
 * replacing missing texts with empty strings or a default action label. It builds an id from the
 * content and a position number, and keeps the ad itself so that a NativeAdViewItem can bind it
 * later.
 */
package unnamed;

import android.text.TextUtils;

import com.yandex.mobile.ads.nativeads.NativeAdAssets;
import com.yandex.mobile.ads.nativeads.NativeAdType;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

import java.util.Arrays;

public final class NativeAdItem extends AdItem
    implements AdViewFactory
{
    final NativeGenericAd nativeAd;

    private NativeAdItem(String cardTitle, String topTitle, String bottomTitle, String imageUrl, String extraText, String adId, String callToAction, NativeGenericAd nativeAd, AdPlacement host)
    {
        // The super constructor takes the titles in a different order: bottomTitle goes second and
        // topTitle fifth.
        super(cardTitle, bottomTitle, imageUrl, extraText, topTitle, adId, callToAction, null, host);
        this.nativeAd = nativeAd;
    }

    static NativeAdItem create(NativeGenericAd ad, int pos, AdPlacement host) {
        String title = ad.getAdAssets().getTitle();
        String body = ad.getAdAssets().getBody();
        // Identifier built from the ad content, or from the assets object when it has no text
        NativeAdAssets adAssets = ad.getAdAssets();
        // Example: title A, body B and pos 7 give the array hash of A, B and the domain, followed
        // by ",7". If both texts are empty, the assets object's own hash is used instead.
        String adId = TextUtils.isEmpty(adAssets.getTitle()) && TextUtils.isEmpty(adAssets.getBody())
                ? adAssets.hashCode() + "," + pos
                : Arrays.hashCode(new Object[]{adAssets.getTitle(), adAssets.getBody(), adAssets.getDomain()}) + "," + pos;
        String callToAction = ad.getAdAssets().getCallToAction();
        NativeAdType nativeAdType = ad.getAdType();
        // App-install ads get the install label and all other types the open label. This label is
        // passed to TimeUtils.defaultIfEmpty alongside the ad's own action text.
        String defaultCallToAction = nativeAdType == NativeAdType.APP_INSTALL
                ? ServiceLocator.getAppContext().getString(R.string.install_app)
                : ServiceLocator.getAppContext().getString(R.string.open);

        return new NativeAdItem(
            TimeUtils.nullToEmpty(title),
            "", // topTitle
            TimeUtils.nullToEmpty(body),
            "", // imageUrl
            "", // extraText
            adId,
            TimeUtils.defaultIfEmpty(callToAction, defaultCallToAction),
            ad,
            host);
    }

    @Override
    public final AdPresenter createViewHolder(AdSize size, AdEventListener2 eventListener, AdFormatter formatter)
    {
        return new NativeAdViewItem(this, size, eventListener, formatter);
    }

    @Override
    protected final Integer computeFingerprint()
    {
        // Image ads are fingerprinted by their assets object's hash; other types keep the base
        // class's fingerprint.
        return nativeAd.getAdType() == NativeAdType.IMAGE ? Integer.valueOf(nativeAd.getAdAssets().hashCode()) : super.computeFingerprint();
    }
}
