// Stand-in for the Mintegral SDK's CampaignEx, a campaign with its delivery details.
package com.mintegral.msdk.base.entity;

import com.mintegral.msdk.out.Campaign;

public class CampaignEx extends Campaign {
    int nvT2;
    String campaignUnitId;
    String clickURL;
    NativeVideoTracking nativeVideoTracking;

    public int getNvT2() {
        return nvT2;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }

    public String getClickURL() {
        return clickURL;
    }

    public NativeVideoTracking getNativeVideoTracking() {
        return nativeVideoTracking;
    }

    /** The tracking URLs of a native video campaign. */
    public static final class NativeVideoTracking {
        String[] clickUrls;

        /** The URLs told of a click. */
        public String[] o() {
            return clickUrls;
        }
    }
}
