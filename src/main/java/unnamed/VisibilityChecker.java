/*
 * Used by VisibilityTracker: one pre-draw listener on the watched tree feeds schedule. The pending
 * flag collapses all the draws in a window into one delayed run of callback, so draws at 0, 30 and
 * 60 ms give a single run at 100 ms.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Watches a view tree for draws and runs callback at most once per 100 ms after one, so the
 * tracker checks visibility only when something may have moved.
 */
public final class VisibilityChecker {
    /**
     * Held weakly so that the observer of a dead tree is not kept alive; only one observer is held
     * at a time.
     */
    public WeakReference<ViewTreeObserver> observerRef = new WeakReference<>(null);
    public final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            schedule();
            // Returning true lets the draw go ahead; the listener only observes.
            return true;
        }
    };
    public Runnable callback;
    private final Handler handler;
    private boolean pending;
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            // pending is cleared before callback runs, so a draw caused by the callback can
            // schedule the next check.
            pending = false;
            if (callback != null) {
                callback.run();
            }
        }
    };

    public VisibilityChecker(Handler handler) {
        this.handler = handler;
    }

    /**
     * Listens on the tree of the given view unless a live observer is already watched.
     */
    public void watch(View view) {
        ViewTreeObserver observer = observerRef.get();
        // While the held observer is alive, the tree of another view is not added.
        if (observer != null && observer.isAlive()) {
            return;
        }
        observer = view.getViewTreeObserver();
        // A dead observer is not stored, so the next watch call tries again.
        if (observer.isAlive()) {
            observerRef = new WeakReference<>(observer);
            observer.addOnPreDrawListener(preDrawListener);
        }
    }

    public void schedule() {
        if (!pending) {
            pending = true;
            handler.postDelayed(check, 100);
        }
    }

    public void cancel() {
        handler.removeCallbacks(check);
        // If pending were not cleared here, schedule would never post again after a cancel.
        pending = false;
    }
}
