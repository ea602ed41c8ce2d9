/*
 * Holds tasks back until complete() is called, then posts each one to a Handler on the main
 * looper. execute and complete share the pending list and the completed flag, and both guard them
 * with the list's lock. complete drains the queue in the order tasks arrived. After that, execute
 * posts each new task directly. schedule wraps a callback as a Task that is routed through this
 * scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs work on the main thread, once {@link #complete} has been called; work handed in before
 * that waits for it.
 */
final class Dispatcher extends WorkScheduler {
    private final Handler handler;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean completed;

    private Dispatcher(Handler handler) {
        this.handler = handler;
    }

    static Dispatcher create() {
        return new Dispatcher(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable task) {
        // The flag check and the add happen together under the lock, so no task is queued after
        // complete has drained the list; the post itself runs outside the lock.
        synchronized (this.pending) {
            if (!this.completed) {
                this.pending.add(task);
                return;
            }
        }
        this.handler.post(task);
    }

    /**
     * Lets the waiting work run, and all later work at once.
     */
    final void complete() {
        List<Runnable> tasks;
        synchronized (this.pending) {
            // completed is set before the copy, under the same lock, so no later execute call can
            // add to the list; the copied tasks are then posted without holding the lock.
            this.completed = true;
            tasks = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Runnable task : tasks) {
            this.handler.post(task);
        }
    }

    /**
     * A task that runs the work on the main thread once it is started.
     */
    final Task schedule(VoidCallback work) {
        return Task.of(work::invoke).subscribeOn(this);
    }
}
