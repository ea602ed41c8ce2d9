/*
 * VisibilityTracker calls onTrackingStart from startTracking and onTrackingEnd from stopTracking.
 * While shouldTrack returns false, its passes skip the view entirely.
 */
package unnamed;

import android.view.View;

/**
 * Callbacks and thresholds for a view watched by a {@link VisibilityTracker}.
 */
public interface ViewTrackingListener {
    void onViewVisible(View view);

    void onViewHidden();

    boolean shouldTrack();

    int getDelayMs();

    int getVisiblePercent();

    Integer getTrackingId();

    int getPaddingPercent();

    void onTrackingEnd();

    void onTrackingStart();
}
