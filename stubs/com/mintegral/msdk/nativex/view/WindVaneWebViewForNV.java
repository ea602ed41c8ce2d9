// Stand-in for the Mintegral SDK's web view for native video end cards: a plain WebView that is told the campaign and orientation.
package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.webkit.WebView;

import com.mintegral.msdk.base.entity.CampaignEx;

public class WindVaneWebViewForNV extends WebView {
    boolean landscape;

    public WindVaneWebViewForNV(Context context) {
        super(context);
    }

    public void orientation(boolean landscape) {
        this.landscape = landscape;
    }

    /** Shows the campaign's end card; none is loaded here. */
    public void webViewShow(CampaignEx campaign, String unitId) {
    }
}
