/*
 * Gates fragment tasks on a lock count and a count of modal (Marker) fragments. Tasks placed in
 * queue wait there until drain hands them to the sink, which records each fragment as active.
 * FragmentTracker2 reports removals back and adjusts the counts. The scheduler starts with one
 * lock, which has to be released before anything drains. Drains and idle checks run through
 * throttled tasks, so repeated triggers collapse into one run.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    /**
     * Nothing in this class adds to it: callers fill it, and drain empties it.
     */
    public final Deque<FragmentTask> queue;
    final DrainTask drainTask;
    final IdleTask idleTask;
    private final TaskSink sink;
    final TaskListener listener;
    List<BaseFragment> active;
    int modalCount;
    private int lockCount;
    /**
     * Bound to the main looper, so post and postDelayed run their tasks on the main thread whoever
     * calls them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    TaskScheduler(TaskSink sink, TaskListener listener) {
        this.queue = new ArrayDeque<>();
        drainTask = new DrainTask(this);
        idleTask = new IdleTask(this);
        // Starts locked: UiManager starts suspended, and its first setSuspended(false) removes
        // this lock.
        lockCount = 1;
        active = new ArrayList<>();
        this.sink = sink;
        this.listener = listener;
        this.sink.addObserver(new FragmentTracker2(this));
    }

    private boolean isLocked() {
        return lockCount > 0;
    }

    /**
     * Skips the lock and modal checks: the task goes straight to the sink, and its fragment is
     * tracked so that its removal can be matched later.
     */
    public final void enqueue(FragmentTask task) {
        BaseFragment fragment = (BaseFragment) task.fragment;
        if (fragment instanceof Marker) {
            ++modalCount;
        }
        active.add(fragment);
        sink.enqueue(task);
    }

    final boolean canRun() {
        return !isLocked() && !hasModal();
    }

    public final void lock() {
        ++lockCount;
    }

    public final void unlock() {
        --lockCount;
        // Only an unlock that brings the count to zero or below schedules a drain; DrainTask's
        // throttling merges repeated schedules.
        if (lockCount <= 0) {
            drainTask.schedule();
        }
    }

    public final void drain() {
        if (!isLocked() && queue.size() != 0) {
            Iterator<FragmentTask> iterator = queue.iterator();
            while (iterator.hasNext()) {
                FragmentTask task = iterator.next();
                // While a modal fragment is active only further modal ones are passed on.
                if (hasModal()) {
                    if (!(task.fragment instanceof Marker)) continue;
                }
                iterator.remove();
                enqueue(task);
            }
        }
    }

    final boolean hasModal() {
        return modalCount > 0;
    }

    /** Runs the task on the main thread. */
    public final void post(Runnable task) {
        handler.post(task);
    }

    /** Runs the task on the main thread after the delay; the handle cancels it. */
    public final ScheduledTask postDelayed(final Runnable task, long delay, TimeUnit unit) {
        // The same Runnable instance is the key for removeCallbacks, so cancel also drops any
        // other pending post of that instance.
        handler.postDelayed(task, unit.toMillis(delay));
        return new ScheduledTask() {
            @Override
            public void cancel() {
                handler.removeCallbacks(task);
            }
        };
    }
}
