/*
 * Adapts DelayedScheduler to MemoryTrimmer.schedule, passing the delay unchanged; the ads-v2
 * interstitial scheduler uses it.
 */
package unnamed;

final class ThrottledExecutor implements DelayedScheduler {

    static final DelayedScheduler INSTANCE = new ThrottledExecutor();

    private ThrottledExecutor() {
    }

    @Override
    public final void postDelayed(Runnable task, int delayMs) {
        MemoryTrimmer.schedule(task, 64, delayMs);
    }
}
