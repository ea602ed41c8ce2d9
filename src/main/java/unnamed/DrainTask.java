/*
 * Throttled step that drains the scheduler's queue, then calls the listener's onUnlocked if
 * neither a lock nor a modal fragment still blocks it.
 */
package unnamed;

final class DrainTask extends ThrottledTask {
    final TaskScheduler owner2;

    DrainTask(TaskScheduler owner2) {
        super(owner2);
        this.owner2 = owner2;
    }


    @Override
    protected final void onRun() {
        owner2.drain();
        if (owner2.canRun()) {
            owner2.listener.onUnlocked();
        }

    }
}
