/*
 * Tasks are lazy: nothing runs until subscribe, start or execute, which all end in run;
 * subscribeOn wraps a task so that run happens inside the scheduler instead of on the caller's
 * thread.
 */
package unnamed;

/**
 * Work that runs once it is started and reports nothing but its completion. A task can be moved
 * to a scheduler before it starts.
 */
public abstract class Task {
    /** Runs the work and calls onComplete when it is done. */
    protected abstract void run(Runnable onComplete);

    /** A task made of a plain action. */
    public static Task of(Runnable action) {
        return new Task() {
            @Override
            protected void run(Runnable onComplete) {
                // If action throws, onComplete is never called and the exception reaches whoever
                // called run.
                action.run();
                onComplete.run();
            }
        };
    }

    public final void subscribe(Runnable onComplete) {
        run(onComplete);
    }

    public final void subscribe() {
        // Completion is ignored here; start and execute below make this same call.
        run(() -> {
        });
    }

    public final void start() {
        subscribe();
    }

    public final void execute() {
        subscribe();
    }

    /** The same work, run on the scheduler. */
    public final Task subscribeOn(WorkScheduler scheduler) {
        Task upstream = this;
        return new Task() {
            @Override
            protected void run(Runnable onComplete) {
                // The wrapped run, and so onComplete, happen wherever the scheduler runs them; the
                // caller returns once the work is handed off.
                scheduler.execute(() -> upstream.run(onComplete));
            }
        };
    }
}
