/*
 * A single-method interface; the action is passed along with the prepare request.
 */
package unnamed;

/**
 * Prepares the player before an action; false when it can't be prepared.
 */
interface PrepareSink {
    boolean tryPrepare(Runnable action);
}
