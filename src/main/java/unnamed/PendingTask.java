/*
 * Handle to started work that lets the caller cancel it.
 */
package unnamed;

/**
 * Work that was started and may still be cancelled.
 */
interface PendingTask {
    void cancel();
}
