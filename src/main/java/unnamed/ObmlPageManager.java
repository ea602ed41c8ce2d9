/*
 * Runs the OBML pages on one host surface. setActive binds a page to the host and records it as
 * currentView; the viewport height subtracts the toolbar height. LoadObserver stamps load start
 * and first paint and arms a main-thread Timeout for network loads; if no first paint arrives
 * within a minute, the timeout stops the current view. handleError turns a retryable error into a
 * reload with compression overridden, when the feature flag allows.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.opera.android.browser.TemporaryDisableDataSavingsPopup;
import com.opera.android.browser.obml.OBMLView;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Owns the OBML pages that share one surface: it binds the active page to the host, and keeps
 * the toolbar height, the navigation log and the load observer the pages use.
 */
public final class ObmlPageManager implements PageManager {
    /** Load flag for private tabs, passed to native loads. */
    private static final int PRIVATE_FLAGS = 1;
    /**
     * Static, so it keeps one last URL across all managers; only logUrl writes it.
     */
    private static String lastUrl;

    public final OBMLViewHost host;
    public final Toolbar toolbar = new Toolbar();
    public final NavigationLog navigationLog = new NavigationLog();
    public final Browser browser = new Browser();
    public OBMLView currentView;

    public ObmlPageManager(OBMLViewHost host) {
        this.host = host;
    }

    /**
     * Remembers the URL last loaded, for crash reports.
     */
    public static void logUrl(String url) {
        lastUrl = url;
    }

    public static int getPrivateFlags() {
        return PRIVATE_FLAGS;
    }

    public int getViewportWidth() {
        return host.getView().getWidth();
    }

    public int getViewportHeight() {
        // Example: a 1920 px tall view with a 150 px toolbar leaves 1770 px for the page.
        return host.getView().getHeight() - toolbar.metrics.height;
    }

    /**
     * Shows view on the host, or takes it off.
     */
    public void setActive(OBMLView view, boolean active) {
        if (active) {
            // currentView is set and the host bound before onActiveChanged, so the view is
            // attached when it learns it is active.
            currentView = view;
            view.setHost(host);
            host.setObmlView(view);
            view.onActiveChanged(true);
        } else {
            // The host is cleared only if this view is the current one, so deactivating an older
            // view after another became active keeps the new binding; currentView itself is left
            // set.
            view.onActiveChanged(false);
            if (currentView == view) {
                host.setObmlView(null);
                view.setHost(null);
            }
        }
    }

    /** The browser toolbar above the pages. */
    public static final class Toolbar {
        public final Metrics metrics = new Metrics();
    }

    /** Size of the toolbar in pixels. */
    public static final class Metrics {
        public int height;
    }

    /** The last user navigations, newest first, as URL and referrer. */
    public static final class NavigationLog {
        private static final int MAX_ENTRIES = 20;
        /**
         * Newest at the head; each entry is a two-element array of URL, then referrer.
         */
        public final Deque<String[]> entries = new ArrayDeque<>();

        public void add(String url, String referrer) {
            entries.addFirst(new String[]{url, referrer});
            // Adding a 21st entry drops the oldest, so at most 20 are kept.
            if (entries.size() > MAX_ENTRIES) {
                entries.removeLast();
            }
        }
    }

    /** The browser side of the pages. */
    public final class Browser {
        public final LoadObserver loadObserver = new LoadObserver();
    }

    /**
     * Follows the current load; a network load with no first paint within the timeout is
     * stopped.
     */
    public final class LoadObserver {
        private static final long TIMEOUT_MS = 60000L;
        public final Timeout timeout = new Timeout();
        public String url;
        public long startTime;
        public long firstPaintTime;

        public void onLoadStarted(String url, boolean local) {
            this.url = url;
            this.startTime = SystemClock.uptimeMillis();
            // Reset so onFirstPaint records this load's first paint and the timeout sees no paint
            // yet.
            this.firstPaintTime = 0L;
            // Only network loads are timed.
            if (!local) {
                timeout.schedule(TIMEOUT_MS);
            }
        }

        public void onFirstPaint() {
            // Only the first call per load records a time; later paints keep it.
            if (firstPaintTime == 0L) {
                firstPaintTime = SystemClock.uptimeMillis();
            }
            // Cancels on every call; with nothing pending it has no effect.
            timeout.cancel();
        }

        /**
         * Returns true when the error was handled here; the page then shows no error dialog. When
         * the compression servers can't be reached (the retryable error), and the
         * TemporaryDisableCompressionDialog flag is on, compression is turned off for now: the page
         * loads again directly, and a sheet tells so, offering to turn it back on.
         */
        public boolean handleError(OBMLView view, String url, boolean retryable) {
            final SettingsManager settings = AppServices.getSettingsManager();
            // Handled here only when the error is retryable, compression is not yet overridden and
            // the flag is on; otherwise false, and the page shows its own error.
            if (!retryable || settings.isCompressionOverridden()
                    || !FeatureFlags.find("TemporaryDisableCompressionDialog").isEnabled()) {
                return false;
            }
            // The override is set before the reload, so the new load goes without compression.
            settings.setCompressionOverride(true);
            view.getDelegate().asTab().load(url, null, NavigationSource.CompressionModeChange);
            SheetQueues.getSheetQueue(host.getView().getContext()).enqueue(TemporaryDisableDataSavingsPopup.createSheet(
                    new DataSavingsListener() {
                        @Override
                        public void onEnable() {
                            // Only this choice clears the override; cancelling or dismissing keep
                            // compression off.
                            settings.setCompressionOverride(false);
                        }

                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDismissed(DismissReason reason) {
                        }
                    }));
            return true;
        }
    }

    /** The pending load timeout. */
    public final class Timeout implements Runnable {
        /**
         * Main looper, so run executes on the UI thread whichever thread scheduled it.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        void schedule(long delay) {
            // Removing first leaves at most one pending run, so a new load restarts the full
            // delay.
            handler.removeCallbacks(this);
            handler.postDelayed(this, delay);
        }

        public void cancel() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // A first paint since the load began means the page is showing, so nothing is stopped;
            // with no current view there is nothing to stop.
            if (currentView != null && browser.loadObserver.firstPaintTime == 0L) {
                currentView.stop();
            }
        }
    }
}
