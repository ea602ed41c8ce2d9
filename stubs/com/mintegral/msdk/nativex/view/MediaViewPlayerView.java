// Stand-in for the Mintegral SDK's native video player view: an empty frame that plays no video, as none is loaded here.
package com.mintegral.msdk.nativex.view;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaViewPlayerView extends FrameLayout {
    private boolean fullScreen;
    private boolean soundIndicatorShown;
    private boolean progressViewShown;

    public MediaViewPlayerView(Context context) {
        super(context);
    }

    public boolean curIsFullScreen() {
        // Always false here, as nothing sets fullScreen; the SDK's player can go full screen.
        return fullScreen;
    }

    public void setExitFullScreen() {
        fullScreen = false;
    }

    public void showSoundIndicator(boolean shown) {
        soundIndicatorShown = shown;
    }

    public void showProgressView(boolean shown) {
        progressViewShown = shown;
    }

    /** Whether the small loading view shows; nothing ever loads here. */
    public boolean halfLoadingViewisVisible() {
        return false;
    }

    public boolean isPlaying() {
        return false;
    }
}
