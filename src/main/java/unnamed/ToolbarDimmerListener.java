/*
 * A click on any dimmer calls onSearchModeChanged(false) on the activity. The byte argument to the
 * constructor is not read.
 */
package unnamed;

import com.opera.android.Dimmer;

/**
 * A tap on the dimmer under the expanded search field ends the search.
 */
final class ToolbarDimmerListener implements DimmerListener {
    private final BrowserActivity activity;

    ToolbarDimmerListener(BrowserActivity activity, byte unused) {
        this.activity = activity;
    }

    @Override
    public void onDimmerClick(Dimmer dimmer) {
        activity.onSearchModeChanged(false);
    }
}
