/*
 * Runnable posted when the page reports playback. With start true it starts the owner's watch-time
 * session; otherwise it starts one if none runs, or moves lastWatchTime forward to keep the
 * running session alive.
 */
package unnamed;

final class PlaybackStateTask implements Runnable {
    final WebviewBrowserClient owner;
    final boolean start;
    final long time;


    PlaybackStateTask(WebviewBrowserClient owner, boolean start, long time) {
        this.owner = owner;
        this.start = start;
        this.time = time;
    }


    @Override
    public final void run() {
        if (start) {
            owner.startWatchTime(time);
        } else {
            ThreadChecker.checkOnUiThread();
            if (!owner.watchTimeRunning) {
                owner.startWatchTime(time);
            } else {
                owner.lastWatchTime = time;
            }
        }
    }
}
