/*
 * Posts a task to run after delayMs milliseconds.
 */
package unnamed;

/**
 * Runs a task after a delay.
 */
interface DelayedScheduler {
    void postDelayed(Runnable task, int delayMs);
}
