/*
 * Two kinds of tracking share one visibility pass, checkViews, and one map of first-visible times.
 * The checker runs the pass after draws. While any view is still inside its wait, the pass reposts
 * itself as message 0 every 100 ms, so a view that sits still is still timed. All the maps are
 * weak, so a view that is collected drops out.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks ad views on screen. Views given to trackView are reported once they stay visible for
 * their callback's minimum time; views given to startTracking have their listener told when they
 * have been visible, by its share and for its delay, and when they are hidden again.
 */
public final class VisibilityTracker {
    /**
     * A later trackView on the same view replaces its callback.
     */
    public final Map<View, VisibilityCallback> trackedViews = new WeakHashMap<>();
    /** Views watched with a listener, from startTracking. */
    public final Map<View, ViewTrackingListener> pendingViews = new WeakHashMap<>();
    /** When each view was first seen visible. */
    public final Map<View, Long> visibleViews = new WeakHashMap<>();
    /** Listener-watched views whose listener was told they are visible. */
    private final Set<View> shownViews = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    /**
     * Runs on the main looper and acts only on message 0.
     */
    public final Handler handler;
    public final VisibilityChecker visibilityChecker;
    /** One visibility pass; the checker runs it after draws and message 0 reruns it. */
    public Runnable listener;
    private final Rect rect = new Rect();

    public VisibilityTracker(Context context) {
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0 && listener != null) {
                    listener.run();
                }
                return true;
            }
        });
        this.listener = new Runnable() {
            @Override
            public void run() {
                checkViews();
            }
        };
        this.visibilityChecker = new VisibilityChecker(handler);
        // From here on, draws trigger checkViews through the checker.
        this.visibilityChecker.callback = listener;
    }

    public void trackView(View view, VisibilityCallback callback) {
        trackedViews.put(view, callback);
        // Clearing the start time makes the minimum duration count again from the next pass.
        visibleViews.remove(view);
        visibilityChecker.watch(view);
        // A pass is scheduled even if nothing draws, so a view already on screen is still seen.
        visibilityChecker.schedule();
    }

    public void untrackView(View view) {
        trackedViews.remove(view);
        // No onVisibilityLost is sent for a view removed this way.
        visibleViews.remove(view);
    }

    public void startTracking(View view, ViewTrackingListener trackingListener) {
        pendingViews.put(view, trackingListener);
        visibleViews.remove(view);
        // Dropping the view from shownViews lets its listener be told again after a restart.
        shownViews.remove(view);
        // Called before the first pass, which comes at least 100 ms later, can call onViewVisible.
        trackingListener.onTrackingStart();
        visibilityChecker.watch(view);
        visibilityChecker.schedule();
    }

    public void stopTracking(View view) {
        ViewTrackingListener trackingListener = pendingViews.remove(view);
        trackedViews.remove(view);
        visibleViews.remove(view);
        shownViews.remove(view);
        // Only a view that had a listener gets onTrackingEnd; a view added through trackView is
        // removed silently.
        if (trackingListener != null) {
            trackingListener.onTrackingEnd();
        }
    }

    private boolean isVisible(View view, int minPercent, int minPixels) {
        // Views that are hidden, detached or fully clipped fail at once.
        if (!view.isShown() || view.getParent() == null || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        // Longs keep products such as 50000 x 50000 from overflowing an int. For a 200 x 100 view
        // with a 200 x 60 visible rect, 12000 x 100 = 1,200,000 passes minPercent 50 (1,000,000)
        // but fails 70 (1,400,000). A visible area of 0 fails even when both thresholds are 0.
        long visibleArea = (long) rect.width() * rect.height();
        long totalArea = (long) view.getWidth() * view.getHeight();
        return visibleArea > 0 && visibleArea >= minPixels && visibleArea * 100 >= totalArea * minPercent;
    }

    void checkViews() {
        long now = SystemClock.uptimeMillis();
        boolean waiting = false;
        // Entry sets are copied because callbacks may track or untrack views during the pass.
        for (Map.Entry<View, VisibilityCallback> entry : new ArrayList<>(trackedViews.entrySet())) {
            View view = entry.getKey();
            VisibilityCallback callback = entry.getValue();
            if (callback.isDestroyed()) {
                untrackView(view);
                continue;
            }
            if (!isVisible(view, callback.getMinVisiblePercent(), callback.getMinVisiblePixels())) {
                // Only a view that had a start time, meaning it was visible on an earlier pass,
                // gets onVisibilityLost.
                if (visibleViews.remove(view) != null) {
                    callback.onVisibilityLost();
                }
                continue;
            }
            Long since = visibleViews.get(view);
            if (since == null) {
                since = now;
                visibleViews.put(view, since);
            }
            // With a minimum of 1000 ms and a first sighting at 5000, passes before 6000 only set
            // waiting. Once the minimum is met, onViewVisible is called on every pass for as long
            // as the view stays tracked and visible.
            if (now - since >= callback.getMinVisibleDurationMs()) {
                callback.onViewVisible(view);
                // Fires when onViewVisible removed the view from tracking.
                if (!trackedViews.containsKey(view)) {
                    callback.onTrackingFinished();
                }
            } else {
                waiting = true;
            }
        }
        for (Map.Entry<View, ViewTrackingListener> entry : new ArrayList<>(pendingViews.entrySet())) {
            View view = entry.getKey();
            ViewTrackingListener trackingListener = entry.getValue();
            // A skipped view keeps its start time and shown state untouched.
            if (!trackingListener.shouldTrack()) {
                continue;
            }
            // This kind of tracking has no pixel minimum.
            boolean visible = isVisible(view, trackingListener.getVisiblePercent(), 0);
            Long since = visibleViews.get(view);
            if (visible) {
                if (since == null) {
                    since = now;
                    visibleViews.put(view, since);
                }
                if (now - since < trackingListener.getDelayMs()) {
                    waiting = true;
                } else if (shownViews.add(view)) {
                    trackingListener.onViewVisible(view);
                }
            } else if (since != null) {
                // Hiding before the delay has passed resets the timer silently; onViewHidden only
                // ever follows an onViewVisible.
                visibleViews.remove(view);
                if (shownViews.remove(view)) {
                    trackingListener.onViewHidden();
                }
            }
        }
        if (waiting) {
            // Only views still inside their wait cause a repost; once every view is reported or
            // hidden, passes come from draws alone.
            handler.sendEmptyMessageDelayed(0, 100);
        }
    }
}
