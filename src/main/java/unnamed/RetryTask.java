/*
 * Idle-timer callback that counts its runs; once the count reaches 30 it starts a non-forced save,
 * and before that it only reschedules the timer.
 */
package unnamed;

final class RetryTask implements Runnable {
    private final OspManager2 owner;

    RetryTask(OspManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        OspManager2 ospManager = this.owner;
        ospManager.retryCount++;
        if (ospManager.retryCount >= 30) {
            ospManager.session.saveAsync(false);
        } else {
            ospManager.idleTimer.schedule();
        }
    }
}
