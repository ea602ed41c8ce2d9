/*
 * Callback for a bitmap load that fills the owner's image view `y` while the owner's display mode
 * `W` is still BIG_IMAGE. It stores the bitmap's width and height in `Q` and `R` and attaches a
 * click listener. A failed load is only logged.
 */
package com.mintegral.msdk.nativex.view;

import android.graphics.Bitmap;

import com.mintegral.msdk.base.common.c.c;
import com.mintegral.msdk.base.utils.g;

final class MTGMediaView$10 implements c {
    final MTGMediaView a_3;

    MTGMediaView$10(MTGMediaView mTGMediaView) {
        this.a_3 = mTGMediaView;
    }

    @Override
    public final void onSuccessLoad(Bitmap bitmap, String str) {
        g.b("MTGMediaView", "fillBigimage onSuccessLoad mCurDisplayMode:" + this.a_3.W);
        // If `y` is null or the mode is no longer BIG_IMAGE (for example VIDEO or GIF), the loaded
        // result is ignored.
        if (this.a_3.y != null && this.a_3.W == MTGMediaView$a.BIG_IMAGE) {
            if (bitmap != null) {
                g.b("MTGMediaView", "setimgeBitmap=======");
                this.a_3.Q = bitmap.getWidth();
                this.a_3.R = bitmap.getHeight();
                this.a_3.y.setImageUrl(str);
                this.a_3.y.setImageBitmap(bitmap);
            }
            // The listener is attached even when the bitmap is null, so the view still responds to
            // clicks.
            this.a_3.y.setOnClickListener(new MTGMediaView$10$1(this));
        }
    }

    @Override
    public final void onFailedLoad(String str, String str2) {
        g.c("MTGMediaView", "load image fail in mtgmediaview");
    }
}
