/*
 * Runs each submitted task wherever the subclass chooses.
 */
package unnamed;

/**
 * Where deferred work runs: a thread, a pool or the UI thread.
 */
public abstract class WorkScheduler {
    public abstract void execute(Runnable task);
}
