/*
 * Runnable whose run only fetches the session tracker and drops the result.
 */
package unnamed;

/**
 * Sets the hints up once the startup milestone it waits for is reached.
 */
public final class GcpHintsManager$1 implements Runnable {
    @Override
    public void run() {
        ServiceLocator.getSessionTracker();
    }
}
