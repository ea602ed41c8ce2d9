package unnamed;

/**
 * Runs tasks later on its thread.
 */
public interface Timer {
    void post(Runnable task);

    void postDelayed(Runnable task, long delayMs);

    void cancel(Runnable task);
}
