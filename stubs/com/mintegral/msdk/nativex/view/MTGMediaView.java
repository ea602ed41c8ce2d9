// Stand-in for the Mintegral SDK's MTGMediaView, the outer class of the first commit's MTGMediaView$... classes: it holds the
// state and steps they reach, plays no video and loads nothing, and tells its listener of clicks, redirections and full screen.
package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;

public class MTGMediaView extends FrameLayout {
    /** What the view shows of the campaign. */
    MTGMediaView$a W;
    /** The campaign's big image, and its size. */
    ImageAssetView y;
    int Q;
    int R;
    /** The full screen layout, attached to a window while full screen. */
    View A;
    /** The full screen container. */
    FrameLayout B;
    TextView F;
    MediaViewPlayerView r;
    WindVaneWebViewForNV w_2;
    final Handler J;
    CampaignEx K;
    /** Whether full screen shows, whether it is allowed, and whether the end card page loaded. */
    boolean h_2;
    boolean d_2;
    boolean ab;
    /** Whether the full screen layout is in landscape. */
    boolean j;
    boolean i_2;
    private OnMTGMediaViewListener listener;

    public MTGMediaView(Context context) {
        this(context, null);
    }

    public MTGMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        J = new MTGMediaView$1(this);
        r = new MediaViewPlayerView(context);
        y = new ImageAssetView(context);
        B = new FrameLayout(context);
        B.setOnKeyListener(new MTGMediaView$16(this));
        y.setOnClickListener(new MTGMediaView$4(this));
        addView(y);
    }

    public void setIsAllowFullScreen(boolean allowed) {
        d_2 = allowed;
    }

    public void setOnMediaViewListener(OnMTGMediaViewListener listener) {
        this.listener = listener;
    }

    /** Shows the campaign; with no media loaded here, its big image view stays empty. */
    public void setNativeAd(Campaign campaign) {
        K = campaign instanceof CampaignEx ? (CampaignEx) campaign : null;
        W = MTGMediaView$a.BIG_IMAGE;
    }

    /** The ad was clicked. */
    void j() {
        if (listener != null) {
            listener.onVideoAdClicked(K);
        }
    }

    /** The player reported an error. */
    void a(String message) {
    }

    /** Back pressed while full screen: leaves full screen. */
    void r() {
        // Only the flag is cleared; no full screen view is removed, as none is attached here.
        if (h_2) {
            h_2 = false;
            if (listener != null) {
                listener.onExitFullscreen();
            }
        }
    }

    /** The view showing the campaign now. */
    View q() {
        // When not full screen this gives the player view r, though r is never added to this view
        // here; only y is.
        return h_2 ? B : r;
    }

    WindVaneWebViewForNV z() {
        return w_2;
    }

    float u() {
        return getWidth();
    }

    /** The campaign's ad unit. */
    String k() {
        return K != null ? K.getCampaignUnitId() : null;
    }

    public String getAddNVT2ToNoticeURL() {
        return K != null ? K.getClickURL() : null;
    }

    /** Switches to the video, the GIF, or a new layout; nothing is loaded to show here. */
    void c() {
    }

    void d() {
    }

    void e() {
    }

    void f() {
    }

    void g() {
    }

    void w() {
    }

    void x() {
    }

    /** Tells the ad server which display mode is used; nothing is sent here. */
    public void changeNoticeURL() {
    }

    static void access$3700(MTGMediaView view, Campaign campaign, String url) {
        if (view.listener != null) {
            view.listener.onStartRedirection(campaign, url);
        }
    }

    static void access$4400(MTGMediaView view, Campaign campaign, String url) {
        if (view.listener != null) {
            view.listener.onFinishRedirection(campaign, url);
        }
    }

    static void access$4200(MTGMediaView view, Campaign campaign, String url) {
        if (view.listener != null) {
            view.listener.onRedirectionFailed(campaign, url);
        }
    }

    /** Enters full screen, or shows its layout. */
    static void access$5100(MTGMediaView view) {
        // Only the flag is set and the listener told; no full screen layout is built or attached
        // here, so A stays null and B unattached.
        view.h_2 = true;
        if (view.listener != null) {
            view.listener.onEnterFullscreen();
        }
    }

    static void access$5200(MTGMediaView view) {
    }

    /** Player, loading view and tracking steps; with no video here they have nothing to do. */
    static void access$1900(MTGMediaView view) {
    }

    static void access$3000(MTGMediaView view) {
    }

    static void access$3100(MTGMediaView view) {
    }

    static void access$3200(MTGMediaView view) {
    }

    static void access$3300(MTGMediaView view) {
    }

    static void access$3600(MTGMediaView view) {
    }

    /** Whether the view is shown enough on screen to count; nothing plays here to count. */
    static boolean access$3800(MTGMediaView view, View shown) {
        return false;
    }

    static void access$4100(MTGMediaView view) {
    }

    static void access$4700(MTGMediaView view) {
    }

    static void access$5600(MTGMediaView view) {
    }

    static void access$5700(MTGMediaView view) {
    }

    static void access$5800(MTGMediaView view) {
    }

    static void access$5900(MTGMediaView view) {
    }

    static void access$6000(MTGMediaView view) {
    }

    /** An image view that keeps the URL of its image. */
    static final class ImageAssetView extends ImageView {
        String imageUrl;

        ImageAssetView(Context context) {
            super(context);
        }

        void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
