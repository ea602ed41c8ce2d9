/*
 * Timer task that runs on the timer's thread and posts the progress update to the VideoPlayer
 * view, because view work has to run on the UI thread.
 */
package unnamed;

import com.opera.ad.video.VideoPlayer;
import java.util.TimerTask;

public final class ProgressTimerTask extends TimerTask {

    final VideoPlayer player;

    public ProgressTimerTask(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void run() {
        this.player.post(new ProgressUpdateTask(this));
    }
}
