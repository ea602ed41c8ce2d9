/*
 * A static flag lets only the first start call in a process reach the sync service; later calls do
 * nothing.
 */
package unnamed;

/**
 * Starts counting the usage session of this process.
 */
public final class SessionInit {
    private static boolean started;

    private SessionInit() {
    }

    public static void start() {
        if (!started) {
            started = true;
            ServiceLocator.getBookmarkSync().startNewSession();
        }
    }
}
