/*
 * Decides whether the hint may appear by checking the anchor's visibility and the activity's
 * active menu at each canShow call; shown and dismissed events are ignored.
 */
package unnamed;

import android.view.View;

/**
 * Lets the hint about blocked ads show only while its anchor, the omnibar, is on screen and
 * no menu covers it.
 */
final class AdBlockAchievementHint implements HintListener {
    private final View anchor;
    private final BrowserActivity activity;

    AdBlockAchievementHint(View anchor, BrowserActivity activity) {
        this.anchor = anchor;
        this.activity = activity;
    }

    @Override
    public boolean canShow() {
        // isShown also needs every ancestor to be visible, so a hidden parent blocks the hint.
        return anchor != null && anchor.isShown() && activity.activeMenu == null;
    }

    @Override
    public void onShown() {
    }

    @Override
    public void onDismissed() {
    }
}
