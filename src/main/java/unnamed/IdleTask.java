/*
 * Throttled step, scheduled when a non-modal scheduler fragment is removed, that calls the
 * listener's onIdle.
 */
package unnamed;

final class IdleTask extends ThrottledTask {
    final TaskScheduler owner3;

    IdleTask(TaskScheduler owner3) {
        super(owner3);
        this.owner3 = owner3;
    }


    @Override
    protected final void onRun() {
        owner3.listener.onIdle();
    }
}
