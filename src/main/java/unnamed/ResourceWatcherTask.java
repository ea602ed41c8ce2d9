/*
 * Clears the watcher's finished URL when it runs, but only while watching is false.
 */
package unnamed;

/**
 * Runs once the favorites have loaded, after a watched page finished before: the finished URL is
 * let go, unless a new watch has started since.
 */
final class ResourceWatcherTask implements Runnable {
    final ResourceWatcher watcher;

    ResourceWatcherTask(ResourceWatcher watcher) {
        this.watcher = watcher;
    }

    @Override
    public final void run() {
        // If a watch has started since the task was posted, watching is true and the finished URL
        // is kept.
        if (!watcher.watching) {
            watcher.finishedUrl = null;
        }
    }
}
