/*
 * run subscribes to the signal and, whatever the signal reports, posts onComplete to the
 * scheduler. Completion therefore runs on the scheduler's thread, not the signal's.
 */
package unnamed;

/**
 * A task that completes, on the scheduler, once the signal completes or fails.
 */
final class ScheduledCompletion extends Task {
    private final CompletionSignal signal;
    private final WorkScheduler scheduler;

    ScheduledCompletion(CompletionSignal signal, WorkScheduler scheduler) {
        this.signal = signal;
        this.scheduler = scheduler;
    }

    @Override
    protected void run(Runnable onComplete) {
        // The error is ignored, so failure and success finish the task in the same way.
        this.signal.observe(error -> this.scheduler.execute(onComplete));
    }
}
