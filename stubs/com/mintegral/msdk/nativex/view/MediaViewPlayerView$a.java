// Stand-in for the Mintegral SDK's click handler of the video player view (MediaViewPlayerView.a), under the name its callers use.
package com.mintegral.msdk.nativex.view;

public class MediaViewPlayerView$a {
    final MediaViewPlayerView playerView;

    public MediaViewPlayerView$a(MediaViewPlayerView playerView) {
        this.playerView = playerView;
    }

    /** The player was clicked; with no video there is nothing to open. */
    public void a() {
    }
}
