/*
 * Runnable adapter whose run executes the Task it wraps, so a Task can be passed to the
 * Runnable-based helpers.
 */
package unnamed;

final class ResultTask implements Runnable {

    private final Task result;

    private ResultTask(Task result) {
        this.result = result;
    }

    static Runnable of(Task result) {
        return new ResultTask(result);
    }

    @Override
    public final void run() {
        result.execute();
    }
}
