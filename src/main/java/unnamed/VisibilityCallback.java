/*
 * VisibilityTracker drops the view without notice once isDestroyed returns true, and it applies
 * the three thresholds on every pass. It calls onTrackingFinished when onViewVisible has left the
 * view untracked.
 */
package unnamed;

import android.view.View;

/**
 * A view owner that VisibilityTracker reports to once a tracked view has been visible long
 * enough, by the thresholds the owner gives.
 */
public interface VisibilityCallback {
    void onViewVisible(View view);

    void onVisibilityLost();

    int getMinVisibleDurationMs();

    int getMinVisiblePercent();

    int getMinVisiblePixels();

    boolean isDestroyed();

    void markDestroyed();

    void onTrackingFinished();

    Integer getTrackingMode();
}
