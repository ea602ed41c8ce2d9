// Stand-in for Google Mobile Ads' AdChoicesView: an empty frame, since no ad is loaded here.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
