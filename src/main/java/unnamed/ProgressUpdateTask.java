/*
 * Runnable posted by ProgressTimerTask. On the UI thread it calls reportQuartileProgress for the
 * task's player.
 */
package unnamed;

import com.opera.ad.video.VideoPlayer;

final class ProgressUpdateTask implements Runnable {

    final ProgressTimerTask task;

    ProgressUpdateTask(ProgressTimerTask progressTimerTask) {
        this.task = progressTimerTask;
    }

    @Override
    public final void run() {
        VideoPlayer.reportQuartileProgress(this.task.player);
    }
}
