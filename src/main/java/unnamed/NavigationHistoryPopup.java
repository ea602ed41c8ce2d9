/*
 * Builds a popup list of a tab's history entries on one side of the current one; picking a row
 * moves the tab by the matching number of steps. Rows are listed nearest first, and a parallel
 * list of offsets ties each row to its step count.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup of a tab's history, back or forward from the current page; picking a page goes
 * there.
 */
public final class NavigationHistoryPopup {
    private NavigationHistoryPopup() {
    }

    /**
     * A page without a title shows its address.
     */
    private static String label(ContentItem item) {
        String title = item.getTitle();
        return TextUtils.isEmpty(title) ? item.getUrl() : title;
    }

    /**
     * show does not check the tab for null, so callers should ask this first.
     */
    public static boolean canShow(Tab tab, boolean back) {
        return tab != null && (back ? tab.canGoBack() : tab.canGoForward());
    }

    public static void show(Context context, final Tab tab, boolean back, View anchor) {
        ItemHistory history = tab.getHistory();
        int current = history.getCurrentIndex();
        final List<Integer> steps = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        if (back) {
            // Going back walks from just before the current index down to 0, so the offsets are
            // negative: with current 3, the rows are entries 2, 1 and 0 with steps -1, -2 and -3.
            for (int i = current - 1; i >= 0; i--) {
                steps.add(i - current);
                titles.add(label(history.getItem(i)));
            }
        } else {
            // Going forward gives positive offsets: with current 1 in a history of size 4, entries
            // 2 and 3 get steps 1 and 2.
            for (int i = current + 1; i < history.size(); i++) {
                steps.add(i - current);
                titles.add(label(history.getItem(i)));
            }
        }
        final ListPopupWindow popup = new ListPopupWindow(context);
        popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, titles));
        popup.setAnchorView(anchor);
        // Modal, so a tap outside dismisses the list instead of reaching the page below.
        popup.setModal(true);
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissed before navigating, so the popup is gone when the page changes.
                popup.dismiss();
                tab.go(steps.get(position));
            }
        });
        popup.show();
    }
}
