/*
 * Adds each bar's newly built view to the activity's content frame and removes it again, keeping
 * the bar's view and shown fields in step.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Puts info bars at the bottom of the activity's content.
 */
final class InfoBarContainer {
    private final ViewGroup parent;

    InfoBarContainer(Activity activity) {
        // The content view is a FrameLayout, so FrameLayout parameters with bottom gravity place
        // each bar along the bottom edge.
        this.parent = (ViewGroup) activity.findViewById(android.R.id.content);
    }

    final void add(InfoBar infoBar) {
        infoBar.view = infoBar.createView(parent.getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        parent.addView(infoBar.view, params);
        infoBar.shown = true;
    }

    final void remove(InfoBar infoBar) {
        // A bar that was never added has no view here, and only its shown flag is cleared.
        if (infoBar.view != null) {
            parent.removeView(infoBar.view);
            infoBar.view = null;
        }
        infoBar.shown = false;
    }
}
