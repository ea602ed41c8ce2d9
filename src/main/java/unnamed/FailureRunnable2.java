/*
 * Runnable that reports a failed image request by calling onError on that request's callback; the
 * exception is not passed on to the callback.
 */
package unnamed;

import java.io.IOException;

public final class FailureRunnable2 implements Runnable {
    final ImageLoader owner;
    final ImageTask request;
    final IOException exception;

    public FailureRunnable2(ImageLoader owner, ImageTask request, IOException exception) {
        this.owner = owner;
        this.request = request;
        this.exception = exception;
    }

    public final void run() {
        // The request's callback must be non-null, or run throws NullPointerException.
        LoadCallback callback = request.callback;
        exception.getMessage();
        callback.onError();
    }
}
