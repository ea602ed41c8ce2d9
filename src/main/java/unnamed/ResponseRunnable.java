/*
 * Delivers a 200 response body to a TextHttpClient's callback on the main thread.
 */
package unnamed;

final class ResponseRunnable implements Runnable {
    final int statusCode;
    final TextHttpClient client;
    final String resultStr;

    ResponseRunnable(final TextHttpClient client, final String resultStr, final int statusCode) {
        this.client = client;
        this.resultStr = resultStr;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        // Skipped if a timeout or another outcome has already cleared the callback; otherwise this
        // reports success, cancels the pending timeout and clears the callback.
        if (this.client.callback != null) {
            this.client.callback.onSuccess(this.resultStr);
            this.client.handler.removeCallbacks(this.client.timeoutRunnable);
            this.client.callback = null;
            StringBuilder sb = new StringBuilder();
            sb.append(this.statusCode).append("-").append(this.resultStr);
        }
    }
}
