/*
 * Creates TestTab instances that all draw into one white FrameLayout holding a centered label.
 * Each tab's index is parsed from the URI query.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TestTabFactory implements TabProvider {

    private final int unusedId;
    final FrameLayout container;
    final TextView label;

    public TestTabFactory( Context context) {
        this.unusedId = -1;
        this.container = new FrameLayout(context);
        this.label = new TextView(context);

        container.setBackgroundColor(Color.WHITE);
        container.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private NavigationTab createTabFromUri(Uri uri, boolean selected) {
        int count = 0;
        try {
            // A missing or non-numeric query gives index 0. Example: query "7" gives tab 7, and
            // "abc" gives tab 0.
            count = Integer.parseInt(uri.getQuery());
        } catch (NumberFormatException e) {}

        return createTestTab(count, selected);
    }

    private NavigationTab createTestTab(int count, boolean selected) {
        return new TestTab(this, count, selected);
    }

    @Override
    public void closeAll() {
    }

    @Override
    public NavigationTab createTab(Uri uri, boolean newTab) {
        // newTab is passed on as the tab's selected flag.
        return createTabFromUri(uri, newTab);
    }
}
