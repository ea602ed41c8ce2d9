/*
 * Handles the fullscreen button of a VideoPlayer. It forces landscape, hides the status bar, moves
 * the player's container into the Activity's content view and adds a close button in the
 * container's top end corner. screenMode 11 records that this move is done, so a later click skips
 * the layout work and only tracks the event. The close button's CloseClickListener calls
 * exitFullScreen to leave.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import com.opera.ad.video.VideoPlayer;

public final class FullscreenClickListener implements View.OnClickListener {

    final VideoPlayer player;

    public FullscreenClickListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onClick(View view) {
        // While the player is fullscreen the click does nothing. Otherwise VIDEO_FULLSCREEN is
        // tracked even when screenMode is already 11.
        if (!this.player.isFullScreen()) {
            if (this.player.screenMode != 11) {
                DeviceInfo.prepareFullscreen(this.player.context);
                Activity activity = WebViewUtils.findActivity(this.player);
                if (activity != null) {
                    this.player.savedOrientation = activity.getResources().getConfiguration().orientation;
                    // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. The current
                    // orientation is kept in savedOrientation, and landscape (0 is
                    // SCREEN_ORIENTATION_LANDSCAPE) is requested only when the screen is not
                    // already landscape.
                    if (this.player.savedOrientation != 2) {
                        activity.setRequestedOrientation(0);
                    }
                    // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN and 2048 is
                    // FLAG_FORCE_NOT_FULLSCREEN, so the window hides the status bar.
                    activity.getWindow().addFlags(1024);
                    activity.getWindow().clearFlags(2048);
                }
                // A view can have only one parent, and addView throws IllegalStateException for a
                // view that still has one. So the container and the fullscreen button are detached
                // before the container is added to the content view.
                WebViewUtils.removeFromParent(this.player.container);
                WebViewUtils.removeFromParent(this.player.fullScreenButton);
                ViewGroup viewGroup = (ViewGroup) WebViewUtils.findContentView(this.player.context, this.player);
                // When no content view is found, the container stays detached.
                if (viewGroup != null) {
                    viewGroup.addView(this.player.container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                }
                ViewGroup fullscreenContainer = this.player.container;
                // The close button is built once and reused on later fullscreen entries.
                if (this.player.closeButton == null) {
                    this.player.closeButton = new ImageButton(this.player.context);
                    this.player.closeButton.setBackgroundColor(0);
                    this.player.closeButton.setOnClickListener(new CloseClickListener(this.player));
                    Drawable closeDrawable = AdIcon.MRAID_CLOSE.getDrawable(this.player.context);
                    Drawable pressedDrawable = AdIcon.MRAID_CLOSE_PRESSED.getDrawable(this.player.context);
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    // A negative attribute id matches the not-pressed state. The first entry
                    // therefore shows the normal icon and the second shows the pressed one.
                    stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, closeDrawable);
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                    this.player.closeButton.setImageDrawable(stateListDrawable);
                    this.player.closeButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                // A reused button may still have its old parent and must be detached before
                // addView.
                WebViewUtils.removeFromParent(this.player.closeButton);
                // 50dp in pixels. At density 2.0 this gives a 100px square.
                int applyDimension = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, this.player.getResources().getDisplayMetrics());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(applyDimension, applyDimension);
                layoutParams.gravity = Gravity.TOP | Gravity.END;
                fullscreenContainer.addView(this.player.closeButton, layoutParams);
                WebViewUtils.requestFocusOnView(this.player);
                this.player.screenMode = 11;
            }
            VideoPlayer.getEventTracker(this.player).track(TextCallback.VIDEO_FULLSCREEN);
        }
    }
}
