/*
 * Runs after TextHttpClient.TIMEOUT; if no outcome has cleared the owner's callback yet, it
 * reports onError(-1, "timeout") and clears the callback so later results are dropped.
 */
package unnamed;

final class TimeoutRunnable implements Runnable {
    final TextHttpClient owner;

    TimeoutRunnable(final TextHttpClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.callback != null) {
            this.owner.callback.onError(-1, "timeout");
            this.owner.callback = null;
        }
    }
}
