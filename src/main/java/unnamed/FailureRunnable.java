/*
 * Reports a response that is neither 200 nor a redirect to a TextHttpClient's callback, with the
 * status code and the text read from the error stream.
 */
package unnamed;

final class FailureRunnable implements Runnable {
    final int statusCode;
    final TextHttpClient client;
    final String errorStr;

    FailureRunnable(final TextHttpClient client, final int statusCode, final String errorStr) {
        this.client = client;
        this.statusCode = statusCode;
        this.errorStr = errorStr;
    }

    @Override
    public final void run() {
        // Same single-delivery rule as the other client runnables: skip if the callback is null,
        // otherwise report, cancel the timeout and clear the callback so the timeout cannot report
        // a second error.
        if (this.client.callback != null) {
            this.client.callback.onError(this.statusCode, this.errorStr);
            this.client.handler.removeCallbacks(this.client.timeoutRunnable);
            this.client.callback = null;
            StringBuilder sb = new StringBuilder();
            sb.append(this.statusCode).append("-").append(this.errorStr);
        }
    }
}
