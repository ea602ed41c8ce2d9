// Stand-in for the Mintegral SDK's MTGAdChoice: the ad-choice mark of a campaign, empty here as no ad image is loaded.
package com.mintegral.msdk.widget;

import android.content.Context;
import android.widget.ImageView;

import com.mintegral.msdk.out.Campaign;

public final class MTGAdChoice extends ImageView {
    private Campaign campaign;

    public MTGAdChoice(Context context) {
        super(context);
    }

    public void setCampaign(Campaign campaign) {
        this.campaign = campaign;
    }
}
