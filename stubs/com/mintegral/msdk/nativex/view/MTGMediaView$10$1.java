// Stand-in for the Mintegral SDK's click listener of the media view's big image (MTGMediaView.10.1): a click opens the ad.
package com.mintegral.msdk.nativex.view;

import android.view.View;

final class MTGMediaView$10$1 implements View.OnClickListener {
    final MTGMediaView$10 a;

    MTGMediaView$10$1(MTGMediaView$10 listener) {
        this.a = listener;
    }

    @Override
    public final void onClick(View view) {
        this.a.a_3.j();
    }
}
