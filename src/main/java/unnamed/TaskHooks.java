/*
 * An identity hook: wrap returns the very task it is given.
 */
package unnamed;

/**
 * Called on every task that is put together; tasks pass through unchanged.
 */
final class TaskHooks {
    private TaskHooks() {
    }

    static Task wrap(Task task) {
        return task;
    }
}
