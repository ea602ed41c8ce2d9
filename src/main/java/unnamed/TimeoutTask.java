/*
 * Fires when an AdRequestLoader is not finished in time and forces a FORCED_TIMEOUT with the
 * message "SDK not responding". Because timedOut is still false during that call, the timeout is
 * recorded; setting it afterwards makes later SDK callbacks do nothing.
 */
package unnamed;

import java.util.Collections;

final class TimeoutTask implements Runnable {

    private final AdRequestLoader loader;

    TimeoutTask(AdRequestLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        AdRequestLoader loader = this.loader;
        loader.finishRequest(AdLoadResult.FORCED_TIMEOUT, "SDK not responding",
                Collections.emptyList());
        loader.timedOut = true;
    }
}
