/*
 * Native ad built from a Mintegral campaign and its native handler; it creates its own presenter
 * and releases the handler when destroyed.
 */
package unnamed;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

public final class MintegralNativeAd extends BaseNativeAd implements PresenterProvider {
    public final Campaign campaign;
    public final MtgNativeHandler nativeHandler;

    private MintegralNativeAd(String title, String iconUrl, String description, String smallImageUrl, String largeImageUrl, String adId, String callToAction, Campaign campaign, MtgNativeHandler mtgNativeHandler, AdRank adOrigin, AdRequest adRequest) {
        super(title, description, smallImageUrl, largeImageUrl, iconUrl, adId, callToAction, adOrigin, adRequest);
        this.campaign = campaign;
        this.nativeHandler = mtgNativeHandler;
    }

    /**
     * Example: campaign id "c1" with sequence 3 gives the id "c1,3". The campaign's icon URL is
     * passed in the small-image position and its image URL in the large-image position.
     */
    static MintegralNativeAd create(Campaign campaign, MtgNativeHandler mtgNativeHandler, int sequence, AdRank adOrigin, AdRequest adRequest) {
        // The id joins the campaign id and sequence with a comma; the call-to-action falls back to
        // "Install".
        return new MintegralNativeAd(campaign.getAppName(), "", campaign.getAppDesc(), campaign.getIconUrl(), campaign.getImageUrl(), campaign.getId() + "," + sequence, TimeUtils.valueOrDefault(campaign.adCall, "Install"), campaign, mtgNativeHandler, adOrigin, adRequest);
    }

    @Override
    public final AdPresenter createPresenter(AdSize adSize, AdEventListener2 listener, AdContext adContext) {
        return new MintegralAdPresenter(this, adSize, listener, adContext);
    }

    /**
     * The handler is released only when present, after the base cleanup.
     */
    @Override
    public final void destroy() {
        super.destroy();
        if (this.nativeHandler != null) {
            this.nativeHandler.release();
        }
    }
}
