/*
 * Runnable that ends the owner's watch-time session at the given uptime when run.
 */
package unnamed;

final class PlaybackStopTask implements Runnable {
    final WebviewBrowserClient owner;
    final long time;


    PlaybackStopTask(WebviewBrowserClient owner, long time) {
        this.owner = owner;
        this.time = time;
    }


    @Override
    public final void run() {
        owner.stopWatchTime(time);
    }
}
