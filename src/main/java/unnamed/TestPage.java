package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The internal test page: it shows the version and the active tab's address.
 */
final class TestPage {
    private final BrowserActivity activity;

    TestPage(BrowserActivity activity) {
        this.activity = activity;
    }

    final View createView() {
        TextView text = new TextView(activity);
        Tab tab = activity.tabManager.getActiveTab();
        text.setText("version " + AppInfo.getVersionCode(activity) + "\n" + (tab != null ? tab.getUrl() : ""));
        return text;
    }
}
