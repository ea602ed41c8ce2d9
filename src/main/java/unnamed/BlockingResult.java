/*
 * Turns a callback into a blocking call: the source calls accept or onError, and get waits on a
 * one-count latch until one of them has.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for the value a source hands over. An interruption while waiting is rethrown wrapped in
 * a RuntimeException, as the callers unwrap it.
 */
final class BlockingResult<T> implements Callback<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T value;
    private Throwable error;

    @Override
    public final void accept(T value) {
        // Stored before countDown, so the thread that leaves await in get sees it.
        this.value = value;
        done.countDown();
    }

    @Override
    public final void onError(Throwable error) {
        this.error = error;
        done.countDown();
    }

    /** The value; a failure to produce it is rethrown wrapped in a RuntimeException. */
    final T get() {
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // A set error wins over any value; a RuntimeException is rethrown as it is, any other
        // error is wrapped.
        if (error != null) {
            throw error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
        }
        return value;
    }
}
