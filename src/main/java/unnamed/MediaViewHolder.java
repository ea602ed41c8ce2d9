/*
 * View holder for native ads with a media view, built on the ad-choices binding. On construction
 * it finds the media view, allows full screen and listens for full-screen changes to recolor the
 * window. On bind the common fields go first, then the ad's campaign is handed to the media view.
 * Only the full-screen callbacks of the listener do anything.
 */
package unnamed;

import android.view.View;
import android.view.ViewStub;

import com.mintegral.msdk.nativex.view.MTGMediaView;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.OnMTGMediaViewListener;

public class MediaViewHolder extends NativeAdChoicesHolder {
    private static final String TAG = MediaViewHolder.class.getSimpleName();
    private final MTGMediaView mediaView;

    public MediaViewHolder(View view, int i) {
        super(view, i);
        // The layout must contain this view, or the calls that follow fail on null.
        this.mediaView = (MTGMediaView) view.findViewById(R.id.mteg_media_ad_media_view);
        this.mediaView.setIsAllowFullScreen(true);
        this.mediaView.setOnMediaViewListener(new OnMTGMediaViewListener() {
            @Override
            public final void onFinishRedirection(Campaign campaign, String str) {
            }

            // Entering full screen paints the window black, and leaving restores a color taken
            // from feature flags.
            @Override
            public final void onEnterFullscreen() {
                UiUtils.setWindowColor(android.R.color.black, 0);
            }

            @Override
            public final void onExitFullscreen() {
                UiUtils.setWindowColor(FeatureFlags.getExitFullscreenColor(), 0);
            }

            @Override
            public final void onRedirectionFailed(Campaign campaign, String str) {
            }

            @Override
            public final void onStartRedirection(Campaign campaign, String str) {
            }

            @Override
            public final void onVideoAdClicked(Campaign campaign) {
            }

            @Override
            public final void onVideoStart() {
            }
        });
    }

    /**
     * ViewStub.inflate replaces the stub in the hierarchy, so this can succeed only once per view.
     */
    @Override
    protected final void inflateStub() {
        ViewStub viewStub = (ViewStub) this.view.findViewById(R.id.mteg_media_ad_illustration_stub);
        viewStub.setLayoutResource(R.layout.mediation_native_mteg_illustration);
        viewStub.inflate();
    }

    /**
     * The item must be a MintegralNativeAd, or the cast throws ClassCastException.
     */
    @Override
    protected final void bind(AdViewRenderer adViewRenderer, AdItem adItem, AdSize adSize, View.OnClickListener onClickListener) {
        super.bind(adViewRenderer, adItem, adSize, onClickListener);
        this.mediaView.setNativeAd(((MintegralNativeAd) adItem).campaign);
    }
}
