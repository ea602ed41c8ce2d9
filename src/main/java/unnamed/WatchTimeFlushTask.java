/*
 * Delayed task that asks its owner for a non-forced watch-time flush.
 */
package unnamed;

final class WatchTimeFlushTask implements Runnable {
    final WebviewBrowserClient owner;

    WatchTimeFlushTask(WebviewBrowserClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.flushWatchTime(false);
    }
}
