package unnamed;

/**
 * Runnable that is posted at most once until it runs: schedule does nothing while a post is
 * outstanding, and run clears the flag before onRun, so onRun can schedule again.
 */
abstract class ThrottledTask implements Runnable {
    final TaskScheduler owner;
    private boolean scheduled;

    ThrottledTask(TaskScheduler owner) {
        this.owner = owner;
    }

    protected abstract void onRun();

    public final void schedule() {
        if (!scheduled) {
            scheduled = true;
            ThreadChecker.post(this);
        }

    }

    @Override
    public void run() {
        scheduled = false;
        this.onRun();
    }
}
