/*
 * Reports to a TextHttpClient's callback that a chain of 301/302 responses used up the redirect
 * allowance.
 */
package unnamed;

final class RedirectLimitRunnable implements Runnable {
    final TextHttpClient client;
    final int responseCode;

    RedirectLimitRunnable(final TextHttpClient client, final int responseCode) {
        this.client = client;
        this.responseCode = responseCode;
    }

    @Override
    public final void run() {
        // Passes the final redirect status as the error code, then cancels the timeout and clears
        // the callback so nothing else is delivered.
        if (this.client.callback != null) {
            this.client.callback.onError(this.responseCode, "redirect too much times");
            this.client.handler.removeCallbacks(this.client.timeoutRunnable);
            this.client.callback = null;
        }
    }
}
