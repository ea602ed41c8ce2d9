/*
 * Builds a plain text view that states whether ads are initialized and, if so, whether the ads
 * manager has started.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The internal page of ad facts, for debug builds: whether ads are set up and started.
 */
final class AdsDebugPage {
    private final BrowserActivity activity;

    AdsDebugPage(BrowserActivity activity) {
        this.activity = activity;
    }

    final View createView() {
        TextView text = new TextView(activity);
        boolean initialized = ServiceLocator.isAdsInitialized();
        text.setText("ads initialized: " + initialized
                + (initialized ? "\nads started: " + ServiceLocator.getAdsManager().isStarted() : ""));
        return text;
    }
}
