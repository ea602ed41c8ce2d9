/*
 * AdAction that shows a fullscreen ad through the FullscreenAdController it gets from the wrapped
 * object. show does nothing when the state machine blocks the SHOWING transition. Otherwise it
 * registers the wrapped object on the holder and either sends message 2001 with orientation -1 for
 * remote rendering or shows through a presenter, which it creates on first use. isReady reports
 * the presenter's loaded flag when a presenter exists, and otherwise whether the state is LOADED.
 */
package unnamed;

import android.os.Bundle;

/**
 * 显示给定的Fullscreen广告
 */
public final class FullscreenShowAction extends AdAction {

    private final com.facebook.ads.ah fullscreenAd;

    /**
     * 构造函数
     *
     * @param fullscreenAd 要显示的fullscreen广告
     */
    FullscreenShowAction(com.facebook.ads.ah fullscreenAd, AdOptions bling, int retryTimes, AdRank rank, PlacementConfig obs) {
        super(bling, rank, retryTimes, obs);
        this.fullscreenAd = fullscreenAd;
    }

    @Override
    public final void show(AdEventListener2 listener) {
        super.show(listener);

        com.facebook.ads.ah nativeAd = this.fullscreenAd;

        FullscreenAdController nativeAdImpl = nativeAd.a;
        // isTransitionBlocked is given the target state and the label "show()"; when it returns
        // true, nothing is shown.
        if(!nativeAdImpl.stateMachine.isTransitionBlocked(FullscreenAdState.SHOWING, "show()")) {
            nativeAdImpl.adHolder.setAd(nativeAd);

            if (nativeAdImpl.settings.remoteRendering) {
                Bundle bundle = new Bundle();
                bundle.putInt("INT_RV_APP_ORIENTATION_KEY", -1);
                nativeAdImpl.sendMessage(2001, bundle);
            } else {
                if (nativeAdImpl.presenter != null) {
                    nativeAdImpl.presenter.show(-1);
                } else {
                    nativeAdImpl.presenter = new FullscreenAdPresenter(nativeAdImpl.adHolder, nativeAdImpl, nativeAdImpl.adData);
                    nativeAdImpl.presenter.show(-1);
                }
            }
        }
    }

    @Override
    public final void release() {
        super.release();

        // Runs after the base release and ends by destroying the controller.
        fullscreenAd.a((com.facebook.ads.aj) null);
        fullscreenAd.a.destroy();
    }

    @Override
    protected final boolean isReady() {
        boolean isPrepared;
        com.facebook.ads.ah nativeAd = this.fullscreenAd;
        FullscreenAdController nativeAdImpl = nativeAd.a;

        if (nativeAdImpl.presenter != null) {
            isPrepared = nativeAdImpl.presenter.isLoaded;
        } else {
            isPrepared = nativeAdImpl.stateMachine.currentState == FullscreenAdState.LOADED;
        }

        return isPrepared;
    }

}
