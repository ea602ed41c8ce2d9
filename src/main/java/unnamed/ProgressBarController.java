/*
 * Switches the page progress bar on and off through the ProgressBar it wraps. The activity flag
 * and the bar's enabled state are always set together.
 */
package unnamed;

import com.opera.android.OmniBar;
import com.opera.android.custom_views.ProgressBar;

/**
 * Moves the page progress bar; while inactive it is left alone.
 */
final class ProgressBarController {
    private final OmniBar omniBar;
    final ProgressBar animator;
    private boolean active = true;

    ProgressBarController(OmniBar omniBar, ProgressBar progressBar) {
        this.omniBar = omniBar;
        this.animator = progressBar;
    }

    final void setActive(boolean active) {
        this.active = active;
        animator.setEnabled(active);
        // An inactive bar is also reset to zero progress, so no stale value stays on screen while
        // it is disabled.
        if (!active) {
            animator.setProgress(0f, false);
        }
    }
}
