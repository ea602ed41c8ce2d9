/*
 * Keeps one static bit set of reached milestones that only grows. markDone ORs in the new bits,
 * then under the class lock collects every listener whose mask shares a reported bit and removes
 * every waiter whose bits are now all set. It runs them after releasing the lock, so a task may
 * call back into this class. runAfter starts a task at once when its mask is already complete and
 * queues it otherwise.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Start-up and lifecycle milestones as bit flags. Work scheduled on a mask runs on the UI thread,
 * once, when all of its milestones have been reached (after an optional delay in ms). Registered
 * listeners run each time one of the milestones of their mask is reported, until unregistered.
 */
public final class MemoryTrimmer {
    /**
     * Bound to the main looper, so posted work always runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    /**
     * One-shot entries, removed when they fire.
     */
    private static final List<Waiter> waiters = new ArrayList<>();
    /**
     * Kept until unregister, and fired on every matching report.
     */
    private static final List<Waiter> listeners = new ArrayList<>();
    /**
     * Only ever ORed into, never cleared.
     */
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

    /** True when one of the milestones of the mask has been reached. */
    public static synchronized boolean isDone(int mask) {
        // Unlike runAfter, which needs every bit, a partial match is enough here: with done 0b010,
        // isDone(0b110) is true.
        return (done & mask) != 0;
    }

    /** Records the milestones, starts the work waiting on them and tells their listeners. */
    public static void markDone(int flags) {
        // A waiter on 0b110 stays after markDone(0b010), which leaves done at 0b010. It runs after
        // markDone(0b100) makes done 0b110.
        List<Waiter> ready = new ArrayList<>();
        synchronized (MemoryTrimmer.class) {
            done |= flags;
            for (Waiter w : listeners) {
                // Listeners fire even when the reported bit was already set.
                if ((w.mask & flags) != 0) {
                    ready.add(w);
                }
            }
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

    /**
     * This method and the next four only forward to markDone.
     */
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
            // A mask of 0 is always complete, so its task starts at once.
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

    /** Runs the listener each time one of the milestones of the mask is reported. */
    public static synchronized void register(Runnable listener, int mask) {
        // Bits already reached don't fire a newly registered listener; only later reports do.
        listeners.add(new Waiter(listener, mask, 0));
    }

    public static void schedule(Runnable task, int mask) {
        runAfter(task, mask, 0);
    }

    public static void schedule(Runnable task, int mask, int delayMs) {
        runAfter(task, mask, delayMs);
    }

    /** Drops the listener, and work that has not started yet. */
    public static void unregister(Runnable task) {
        synchronized (MemoryTrimmer.class) {
            for (Iterator<Waiter> it = waiters.iterator(); it.hasNext(); ) {
                if (it.next().task == task) {
                    it.remove();
                }
            }
            for (Iterator<Waiter> it = listeners.iterator(); it.hasNext(); ) {
                if (it.next().task == task) {
                    it.remove();
                }
            }
        }
        // Also cancels runs already posted to the handler but not yet begun. The Runnable is
        // matched by identity, as in the lists.
        HANDLER.removeCallbacks(task);
    }

    /** True when a listener is registered for one of the milestones. */
    public static synchronized boolean hasListeners(int flags) {
        for (Waiter w : listeners) {
            if ((w.mask & flags) != 0) {
                return true;
            }
        }
        return false;
    }

    private static void start(Waiter w) {
        // Listeners have delay 0, so a report made on the main thread runs them synchronously
        // inside markDone.
        if (w.delayMs <= 0 && Looper.myLooper() == Looper.getMainLooper()) {
            w.task.run();
        } else {
            // A negative delay is clamped to 0.
            HANDLER.postDelayed(w.task, Math.max(0, w.delayMs));
        }
    }
}
