/*
 * Implements StorageManager by handing every request to one background thread, so requests run in
 * the order they were enqueued and never overlap. A count of unfinished requests gives the busy or
 * idle state.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs the queued requests one after another on a background thread.
 */
final class SettingsStoreImpl implements StorageManager {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AtomicInteger pending = new AtomicInteger();

    @Override
    public void enqueue(final JsonHttpRequest request) {
        // The request is counted before it is submitted, so getState reports BUSY as soon as
        // enqueue returns, even before the task starts.
        pending.incrementAndGet();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    request.execute();
                } finally {
                    pending.decrementAndGet();
                }
            }
        });
    }

    @Override
    public State getState() {
        return pending.get() > 0 ? State.BUSY : State.IDLE;
    }
}
