/*
 * Adapts DelayedScheduler to MemoryTrimmer.schedule, passing the delay unchanged; the V1
 * interstitial scheduler uses it.
 */
package unnamed;

final class TimedExecutor implements DelayedScheduler {

    static final DelayedScheduler INSTANCE = new TimedExecutor();

    private TimedExecutor() {
    }

    @Override
    public final void postDelayed(Runnable task, int delayMs) {
        MemoryTrimmer.schedule(task, 64, delayMs);
    }
}
