/*
 * Player click handler that first shows the sound indicator and progress view, then picks one
 * path. With `d_2` set, `h_2` clear and `A` detached, it calls a routine only if the player is
 * playing and not half-loading. With `h_2` set it calls the routine logged as `fullScreenShowUI`.
 * Otherwise the click goes to `j()`.
 */
package com.mintegral.msdk.nativex.view;

import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.widget.a;

final class MTGMediaView$9 extends a {
    final MTGMediaView a;

    MTGMediaView$9(MTGMediaView mTGMediaView) {
        this.a = mTGMediaView;
    }

    @Override
    protected final void a() {
        try {
            if (!this.a.h_2) {
                MTGMediaView.access$4700(this.a);
            }
            this.a.r.showSoundIndicator(true);
            this.a.r.showProgressView(true);
            // Example: with `d_2` true, `h_2` false and `A` null, the player's state decides. With
            // `d_2` false and `h_2` false, the click goes to `j()`.
            if (!this.a.d_2 || this.a.h_2 || (this.a.A != null && this.a.A.getParent() != null)) {
                if (this.a.h_2) {
                    g.b("MTGMediaView", "fullScreenShowUI");
                    MTGMediaView.access$5200(this.a);
                } else {
                    this.a.j();
                    g.d("MTGMediaView", "不允许全屏 跳gp");
                }
            } else if (this.a.r.halfLoadingViewisVisible() || !this.a.r.isPlaying()) {
                g.b("MTGMediaView", "is loading or no playing return;");
            } else {
                MTGMediaView.access$5100(this.a);
            }
        } catch (Throwable e) {
            g.c("MTGMediaView", e.getMessage(), e);
        }
    }
}
