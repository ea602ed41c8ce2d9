/*
 * Copies a new video size onto the player's texture view and requests a layout only when the size
 * differs, so a repeated report of the same size triggers no layout pass.
 */
package unnamed;

import com.opera.ad.video.VideoPlayer;
import com.opera.ad.view.VideoTextureView;

public final class VideoSizeChangeHandler implements ErrorListener {

    final VideoPlayer player;

    public VideoSizeChangeHandler(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onVideoSizeChanged(int width, int height) {
        // Without a texture view, the size report is dropped.
        if (VideoPlayer.getTextureView(this.player) != null) {
            VideoTextureView textureView = VideoPlayer.getTextureView(this.player);
            if (!(textureView.videoWidth == width && textureView.videoHeight == height)) {
                textureView.videoWidth = width;
                textureView.videoHeight = height;
                textureView.requestLayout();
            }
        }
        StringBuilder sb = new StringBuilder("onVideoSizeChanged ——> width：");
        sb.append(width);
        sb.append("， height：");
        sb.append(height);
    }
}
