/*
 * A frame layout with one centered play/pause button that drives the player of the attached video
 * controller. attach moves this view from the old controller to the new one. toggle flips playback
 * and then shows the controller. update keeps the icon in step with whether the player is playing.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.opera.android.mediaplayer.VideoController;

/**
 * The play and pause button over a video, driving the player of the controls it is attached to.
 */
public final class ControlsView extends FrameLayout {
    private final ImageButton playPause;
    private VideoController controller;

    public ControlsView(Context context) {
        super(context);
        playPause = new ImageButton(context);
        playPause.setOnClickListener(v -> toggle());
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Shows the play icon at once, because no controller is attached yet.
        update();
    }

    /** Attaches the controls to a video's controller, or detaches them with null. */
    public void attach(VideoController controller) {
        // Removes this view from the previous controller first, so it is not added elsewhere while
        // it still has a parent.
        if (this.controller != null) {
            this.controller.removeView(this);
        }
        this.controller = controller;
        if (controller != null) {
            controller.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        update();
    }

    public void setControlsEnabled(boolean enabled) {
        playPause.setEnabled(enabled);
        setEnabled(enabled);
    }

    private void toggle() {
        if (controller == null || controller.player == null) {
            return;
        }
        if (controller.player.isPlaying()) {
            controller.player.pause();
        } else {
            controller.player.start();
        }
        // Refreshes the icon right after the playback change, before showing the controller.
        update();
        controller.show();
    }

    private void update() {
        boolean playing = controller != null && controller.player != null && controller.player.isPlaying();
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
