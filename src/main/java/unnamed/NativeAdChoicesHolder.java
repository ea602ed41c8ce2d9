/*
 * Binds Mintegral native ads into the shared ad view layout, adding an ad-choices badge and a
 * rating when a campaign exists. It also registers and unregisters the view with the ad's native
 * handler.
 */
package unnamed;

import android.view.View;

import com.mintegral.msdk.widget.MTGAdChoice;

public class NativeAdChoicesHolder extends BaseAdViewBinder {
    public NativeAdChoicesHolder(View view, int i) {
        super(view, i);
    }

    /**
     * Without a campaign, both the badge and the rating are passed to bindBase as null.
     */
    @Override
    protected void bind(AdViewRenderer adViewRenderer, AdItem adItem, AdSize adSize, View.OnClickListener onClickListener) {
        MTGAdChoice adChoice = null;
        super.bind(adViewRenderer, adItem, adSize, onClickListener);
        MintegralNativeAd mintegralNativeAd = (MintegralNativeAd) adItem;
        Double d;
        if (mintegralNativeAd.campaign != null) {
            d = mintegralNativeAd.campaign.getRating();
            adChoice = new MTGAdChoice(this.view.getContext());
            adChoice.setCampaign(mintegralNativeAd.campaign);
        } else {
            d = null;
        }
        bindBase(adItem, adSize, onClickListener, adChoice, d);
    }

    /**
     * Registration happens only when both the campaign and the handler are present;
     * unregisterNativeView applies the same check so the two calls stay paired.
     */
    @Override
    protected final void registerNativeView(AdItem adItem) {
        MintegralNativeAd mintegralNativeAd = (MintegralNativeAd) adItem;
        if (!(mintegralNativeAd.campaign == null || mintegralNativeAd.nativeHandler == null)) {
            mintegralNativeAd.nativeHandler.registerView(this.view, mintegralNativeAd.campaign);
        }
    }

    @Override
    protected final void unregisterNativeView(AdItem adItem) {
        MintegralNativeAd mintegralNativeAd = (MintegralNativeAd) adItem;
        if (!(mintegralNativeAd.campaign == null || mintegralNativeAd.nativeHandler == null)) {
            mintegralNativeAd.nativeHandler.unregisterView(this.view, mintegralNativeAd.campaign);
        }
    }
}
