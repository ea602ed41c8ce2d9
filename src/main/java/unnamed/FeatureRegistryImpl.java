/*
 * Queues runWhenReady tasks in a list under the object lock until init sets the ready flag, then
 * hands them to ThreadUtils.post in the order they were queued.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class FeatureRegistryImpl implements FeatureRegistry {
    private final BookmarkFolder root = new BookmarkFolder();
    private final List<BookmarkListenerBase> bookmarkListeners = new ArrayList<>();
    private final List<HomescreenListener> homescreenListeners = new ArrayList<>();
    private final List<Runnable> pendingTasks = new ArrayList<>();
    /**
     * Guarded by this; once true it is never reset, so a later init finds an empty queue and posts
     * nothing.
     */
    private boolean ready;

    /**
     * Marks the bookmarks ready and runs the waiting tasks on the main thread.
     */
    @Override
    public void init(Context context) {
        final List<Runnable> tasks;
        synchronized (this) {
            ready = true;
            // Copied and cleared under the lock but posted outside it, so no lock is held while
            // posting.
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (Runnable task : tasks) {
            ThreadUtils.post(task);
        }
    }

    @Override
    public void runWhenReady(Runnable task) {
        synchronized (this) {
            if (!ready) {
                pendingTasks.add(task);
                return;
            }
        }
        // After init, the task runs at once on the caller's thread, not posted, and outside the
        // lock so it may call back into the registry.
        task.run();
    }

    @Override
    public BookmarkFolder getBookmarkRoot() {
        return root;
    }

    @Override
    public void addBookmarkListener(BookmarkListenerBase listener) {
        bookmarkListeners.add(listener);
    }

    @Override
    public void register(HomescreenListener listener) {
        homescreenListeners.add(listener);
    }

    @Override
    public void onOpened() {
    }
}
