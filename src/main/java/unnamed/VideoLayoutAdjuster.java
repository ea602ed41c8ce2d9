/*
 * Sizes the video SurfaceView to keep the video's aspect ratio inside its container.
 * onVideoSizeChanged stores the video size and the container size, swapping the container's sides
 * when not in landscape, marks the size known and lays out; VideoFragment calls layoutVideo again
 * on configuration changes with the stored sizes.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

final class VideoLayoutAdjuster implements MediaPlayer.OnVideoSizeChangedListener {
    private final View container;
    private int containerHeight;
    private int containerWidth;
    boolean sizeKnown;
    private VideoSurfaceCallback surface;
    private int videoHeight;
    private int videoWidth;

    VideoLayoutAdjuster(View container, VideoSurfaceCallback surface) {
        this.container = container;
        this.surface = surface;
    }

    final void layoutVideo(boolean landscape) {
        float videoAspect = ((float) this.videoWidth) / ((float) this.videoHeight);
        int videoWidth = -1;
        int videoHeight = -1;
        // A dimension of -1 is MATCH_PARENT. Example with a 1920x1080 container: a 1280x720 video
        // gives height 1080, which fits, so it fills the width; a 640x480 video gives height 1440,
        // too tall, so width becomes 1440 and height fills.
        if (landscape) {
            videoHeight = (int) (((float) this.containerWidth) / videoAspect);
            if (videoHeight > this.containerHeight) {
                videoWidth = (int) (videoAspect * ((float) this.containerHeight));
                videoHeight = -1;
            }
        } else {
            // With sides stored swapped, a 1080-wide, 1920-high container and a 16:9 video give
            // width 1920 * 1.78 = 3413, over 1080, so height becomes 1080 / 1.78 = 607 and width
            // fills.
            videoWidth = (int) (((float) this.containerWidth) * videoAspect);
            if (videoWidth > this.containerHeight) {
                videoHeight = (int) (((float) this.containerHeight) / videoAspect);
                videoWidth = -1;
            }
        }
        VideoSurfaceCallback videoSurfaceCallback = this.surface;
        ViewGroup.LayoutParams layoutParams = videoSurfaceCallback.surfaceView.getLayoutParams();
        layoutParams.width = videoWidth;
        layoutParams.height = videoHeight;
        videoSurfaceCallback.surfaceView.setLayoutParams(layoutParams);
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
        boolean isLandscape = OrientationUtils.isLandscape(this.container.getResources().getConfiguration());
        if (isLandscape) {
            this.containerWidth = this.container.getWidth();
            this.containerHeight = this.container.getHeight();
        } else {
            this.containerWidth = this.container.getHeight();
            this.containerHeight = this.container.getWidth();
        }
        this.sizeKnown = true;
        // With no player the sizes are still stored and sizeKnown set, so a later configuration
        // change lays the video out.
        if (mediaPlayer != null) {
            layoutVideo(isLandscape);
        }
    }
}
