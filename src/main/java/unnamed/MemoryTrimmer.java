package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Start-up and lifecycle milestones as bit flags. Work waits on a mask of milestones and runs on
 * the UI thread, once, when all of them have been reached (after an optional delay in ms).
 */
public final class MemoryTrimmer {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final List<Waiter> waiters = new ArrayList<>();
    private static int done;

    private static final class Waiter {
        final Runnable task;
        final int mask;
        final long delayMs;

        Waiter(Runnable task, int mask, long delayMs) {
            this.task = task;
            this.mask = mask;
            this.delayMs = delayMs;
        }
    }

    private MemoryTrimmer() {
    }

    /** True when every milestone of the mask has been reached. */
    public static synchronized boolean isDone(int mask) {
        return (done & mask) == mask;
    }

    /** Records the milestones and starts the work waiting on them. */
    public static void markDone(int flags) {
        List<Waiter> ready = new ArrayList<>();
        synchronized (MemoryTrimmer.class) {
            done |= flags;
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                Waiter w = it.next();
                if ((done & w.mask) == w.mask) {
                    it.remove();
                    ready.add(w);
                }
            }
        }
        for (Waiter w : ready) {
            start(w);
        }
    }

    public static void setFlags(int flags) {
        markDone(flags);
    }

    public static void setLimit(int flags) {
        markDone(flags);
    }

    public static void report(int flags) {
        markDone(flags);
    }

    public static void trim(int flags) {
        markDone(flags);
    }

    public static void dispatch(int flags) {
        markDone(flags);
    }

    public static void runAfter(Runnable task, int mask, int delayMs) {
        boolean now;
        synchronized (MemoryTrimmer.class) {
            now = (done & mask) == mask;
            if (!now) {
                waiters.add(new Waiter(task, mask, delayMs));
            }
        }
        if (now) {
            start(new Waiter(task, mask, delayMs));
        }
    }

    public static void runAfter(Runnable task, int mask) {
        runAfter(task, mask, 0);
    }

    public static void runWhenDone(Runnable task, int mask) {
        runAfter(task, mask, 0);
    }

    public static void register(Runnable task, int mask) {
        runAfter(task, mask, 0);
    }

    public static void schedule(Runnable task, int mask) {
        runAfter(task, mask, 0);
    }

    public static void schedule(Runnable task, int mask, int delayMs) {
        runAfter(task, mask, delayMs);
    }

    /** Drops work that has not started yet. */
    public static void unregister(Runnable task) {
        synchronized (MemoryTrimmer.class) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                if (it.next().task == task) {
                    it.remove();
                }
            }
        }
        HANDLER.removeCallbacks(task);
    }

    /** True when some work still waits on one of the milestones. */
    public static synchronized boolean hasListeners(int flags) {
        for (Waiter w : waiters) {
            if ((w.mask & flags) != 0) {
                return true;
            }
        }
        return false;
    }

    private static void start(Waiter w) {
        if (w.delayMs <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            w.task.run();
        } else {
            HANDLER.postDelayed(w.task, Math.max(0, w.delayMs));
        }
    }
}
