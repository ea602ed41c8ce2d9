/*
 * Has one method, so a lambda can serve as a cancellable handle.
 */
package unnamed;

/**
 * A handle of scheduled or running work that can be cancelled.
 */
public interface ScheduledTask {
    void cancel();
}
