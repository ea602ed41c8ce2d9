// Stand-in for the Mintegral SDK's click tracker, under the shrunk name its callers use: reports no click to any server.
package com.mintegral.msdk.click;

import android.content.Context;

import com.mintegral.msdk.base.entity.CampaignEx;

public final class a {
    private a() {
    }

    /** Reports a click or tracking URL of the campaign; nothing is sent here. */
    public static void a(Context context, CampaignEx campaign, String unitId, String url, boolean isClick, boolean isReport) {
    }
}
