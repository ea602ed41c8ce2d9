package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
final class Dispatcher extends WorkScheduler {
    private final Handler handler;

    private Dispatcher(Handler handler) {
        this.handler = handler;
    }

    static Dispatcher create() {
        return new Dispatcher(new Handler(Looper.getMainLooper()));
    }

    @Override
    public void execute(Runnable task) {
        this.handler.post(task);
    }

    /**
     * A task that runs the work on the main thread once it is started.
     */
    final Task schedule(Runnable work) {
        return Task.of(work).subscribeOn(this);
    }
}
