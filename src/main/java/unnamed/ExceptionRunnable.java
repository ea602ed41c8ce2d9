/*
 * Delivers a throwable caught during a text request to the TextHttpClient's callback as
 * onError(-1, message), on the main thread.
 */
package unnamed;

final class ExceptionRunnable implements Runnable {
    final Throwable throwable;
    final TextHttpClient client;

    ExceptionRunnable(final TextHttpClient client, final Throwable throwable) {
        this.client = client;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // A null callback means an outcome was already reported, so nothing happens; otherwise
        // this reports, cancels the pending timeout and clears the callback.
        if (this.client.callback != null) {
            this.client.callback.onError(-1, this.throwable.getMessage());
            this.client.handler.removeCallbacks(this.client.timeoutRunnable);
            this.client.callback = null;
        }
    }
}
