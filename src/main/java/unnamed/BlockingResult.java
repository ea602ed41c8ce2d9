package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for the value a source hands over. An interruption while waiting is rethrown wrapped in
 * a RuntimeException, as the callers unwrap it.
 */
final class BlockingResult<T> implements Callback<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T value;

    @Override
    public final void accept(T value) {
        this.value = value;
        done.countDown();
    }

    final T get() {
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return value;
    }
}
