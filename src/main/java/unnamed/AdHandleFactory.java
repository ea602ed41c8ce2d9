/*
 * Groups the time source, a list of refresh monitors and one Pollers instance that makes repeating
 * tasks on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * What the refreshing ad handles of a feed are made with: the time source, the refresh monitors
 * and the pollers that check them.
 */
class AdHandleFactory {
    final Clock timeSource;
    final List<RefreshMonitor> monitors = new ArrayList<>();
    final Pollers pollers = new Pollers();

    AdHandleFactory(Clock timeSource) {
        this.timeSource = timeSource;
    }

    /**
     * Makes pollers on the main thread.
     */
    static final class Pollers {
        private final Handler handler = new Handler(Looper.getMainLooper());

        /**
         * All pollers share one main-thread handler, so their work runs on the UI thread.
         */
        Poller create(long intervalMs) {
            return new Poller(this.handler, intervalMs);
        }
    }

    /**
     * Runs a task every interval until stopped.
     */
    static final class Poller {
        private final Handler handler;
        private final long intervalMs;
        private Runnable task;

        Poller(Handler handler, long intervalMs) {
            this.handler = handler;
            this.intervalMs = intervalMs;
        }

        void start(final Runnable work) {
            // Stopping first lets start be called again without leaving two loops posting.
            stop();
            this.task = new Runnable() {
                @Override
                public void run() {
                    work.run();
                    // The task reposts itself after each run; with a 1000 ms interval, runs come
                    // about 1000 ms apart plus the work's own time.
                    Poller.this.handler.postDelayed(this, Poller.this.intervalMs);
                }
            };
            // The first run waits a full interval instead of running at once.
            this.handler.postDelayed(this.task, this.intervalMs);
        }

        void stop() {
            if (this.task != null) {
                // removeCallbacks drops the pending post; clearing task makes a second stop do
                // nothing.
                this.handler.removeCallbacks(this.task);
                this.task = null;
            }
        }
    }
}
