/*
 * Hooks the progress bar into the view update callbacks, so that every update makes the activity
 * lay out the bar's position again.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.ProgressBar;

/**
 * Colours the progress bar again when the theme changes.
 */
final class ProgressBarThemeListener extends ViewUpdateListener {
    private final BrowserActivity activity;

    ProgressBarThemeListener(BrowserActivity activity, ProgressBar progressBar) {
        super(progressBar);
        this.activity = activity;
    }

    /**
     * The view passed in is ignored; the activity does all the work.
     */
    @Override
    public final void update(View view) {
        activity.updateProgressBarPosition();
    }
}
