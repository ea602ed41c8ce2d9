/*
 * State moves once from pending to done under the object's lock. Observers registered while
 * pending are kept, then each is called once with the outcome.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Completes or fails once; observers added before or after hear the outcome.
 */
final class CompletionSignal {
    private final List<Callback<Throwable>> observers = new ArrayList<>();
    private boolean done;
    private Throwable error;

    private CompletionSignal() {
    }

    static CompletionSignal create() {
        return new CompletionSignal();
    }

    final void complete() {
        finish(null);
    }

    final void fail(Throwable error) {
        finish(error);
    }

    /**
     * The observer hears null on completion, or the error.
     */
    final void observe(Callback<Throwable> observer) {
        boolean finished;
        synchronized (this) {
            finished = this.done;
            if (!finished) {
                this.observers.add(observer);
            }
        }
        // The observer is called outside the lock, so it may observe or finish other signals
        // without holding this one.
        if (finished) {
            observer.accept(this.error);
        }
    }

    private void finish(Throwable error) {
        List<Callback<Throwable>> toNotify;
        synchronized (this) {
            // Only the first complete or fail counts; later calls return here and leave the stored
            // outcome as it was.
            if (this.done) {
                return;
            }
            this.done = true;
            this.error = error;
            // A copy is taken and the list cleared under the lock, then the observers run without
            // it.
            toNotify = new ArrayList<>(this.observers);
            this.observers.clear();
        }
        for (Callback<Throwable> observer : toNotify) {
            observer.accept(error);
        }
    }
}
