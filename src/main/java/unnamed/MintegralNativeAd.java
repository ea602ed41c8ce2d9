package unnamed;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MtgNativeHandler;

/**
 * Native ad backed by a campaign, which is released on destroy.
 */
public final class MintegralNativeAd extends BaseNativeAd implements PresenterProvider {
    public final Campaign campaign;
    public final MtgNativeHandler nativeHandler;

    private MintegralNativeAd(String str, String str2, String str3, String str4, String str5, String str6, String str7, Campaign campaign, MtgNativeHandler mtgNativeHandler, AdRank adOrigin, AdRequest adRequest) {
        super(str, str3, str4, str5, str2, str6, str7, adOrigin, adRequest);
        this.campaign = campaign;
        this.nativeHandler = mtgNativeHandler;
    }

    static MintegralNativeAd create(Campaign campaign, MtgNativeHandler mtgNativeHandler, int i, AdRank adOrigin, AdRequest adRequest) {
        // The id joins the campaign id and i with a comma; the call-to-action falls back to
        // "Install".
        MintegralNativeAd mintegralNativeAd = new MintegralNativeAd(campaign.getAppName(), "", campaign.getAppDesc(), campaign.getIconUrl(), campaign.getImageUrl(), campaign.getId() + "," + i, TimeUtils.valueOrDefault(campaign.adCall, "Install"), campaign, mtgNativeHandler, adOrigin, adRequest);
        return mintegralNativeAd;
    }

    @Override
    public final AdPresenter createPresenter(AdSize adSize, AdEventListener2 adEventListener2, AdContext adContext) {
        return new MintegralAdPresenter(this, adSize, adEventListener2, adContext);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // The handler may be null; release is called only when it exists.
        if (this.nativeHandler != null) {
            this.nativeHandler.release();
        }
    }
}
