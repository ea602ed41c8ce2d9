/*
 * Base for ad event listeners that keeps one callback of each kind, set through the
 * AdEventListener setters, in package-visible fields that subclasses in this package read.
 * clearListeners drops all of them together with the private pending callback.
 */
package unnamed;

public abstract class BaseAdListener implements AdEventListener {
    SessionListener sessionListener;
    BannerListener bannerListener;
    VideoListener videoListener;
    NativeListener nativeListener;
    InterstitialListener interstitialListener;
    ErrorListener errorListener;

    private PendingCallback pendingCallback;
    /**
     * Final, so a subclass cannot skip any field. After it runs, events reach no listener until
     * the setters are called again.
     */
    final void clearListeners()
    {
        sessionListener = null;
        bannerListener = null;
        videoListener = null;
        nativeListener = null;
        interstitialListener = null;
        errorListener = null;
        pendingCallback = null;
    }

    /**
     * Despite its name, this setter stores a SessionListener. Each setter below likewise keeps the
     * listener type of its parameter and replaces any earlier one.
     */
    @Override
    public final void setOnBufferingUpdateListener(SessionListener sessionListener) {
        this.sessionListener = sessionListener;
    }

    @Override
    public final void setOnCompletionListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    @Override
    public final void setOnErrorListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    @Override
    public final void setOnInfoListener(NativeListener nativeListener) {
        this.nativeListener = nativeListener;
    }

    @Override
    public final void setOnPreparedListener(InterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }
}
