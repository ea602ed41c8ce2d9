/*
 * A shared Runnable singleton that calls TimeUtils.warmUp with fixed MD5 arguments.
 */
package unnamed;

public final class WarmupTask implements Runnable {

    public static final Runnable instance = new WarmupTask();

    private WarmupTask() {
    }

    @Override
    public final void run() {
        TimeUtils.warmUp("warmup", "MD5", false);
    }
}
