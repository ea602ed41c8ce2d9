/*
 * Callbacks from TaskScheduler: one after a drain leaves it runnable, one when an idle check is
 * due.
 */
package unnamed;

public interface TaskListener {
    void onUnlocked();

    void onIdle();
}
