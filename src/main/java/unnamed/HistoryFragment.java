/*
 * Builds the history screen. Each tab with at least one history item becomes an open group titled
 * by the tab, listing its items from last to first. Tapping an item closes the screen and
 * navigates to its URL. show opens the screen by posting a fragment operation.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.opera.android.R;
import com.opera.android.history.HistoryView;

import java.util.ArrayList;
import java.util.List;

/**
 * The browsing history: the pages visited in each open tab, a group per tab; a tap opens one and
 * closes the list.
 */
public class HistoryFragment extends BaseFragment {
    /** The tabs whose history is listed. */
    public TabList tabs;

    /** Opens the history over the browser, as the main menu's history item asks. */
    static void show(BrowserActivity activity) {
        HistoryFragment fragment = new HistoryFragment();
        // tabs must be set before onCreateView, which reads it directly.
        fragment.tabs = activity.tabManager;
        FragmentOperationBuilder builder = ShowFragmentOperation.builder(fragment);
        builder.backStackName = "history";
        builder.addToBackStack = true;
        // Posted to the dispatcher as an event rather than performed here.
        EventDispatcher.post(builder.build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HistoryView view = (HistoryView) inflater.inflate(R.layout.history_fragment, container, false);
        final HistoryAdapter adapter = new HistoryAdapter(view.adapterView);
        view.adapter = adapter;
        for (Tab tab : tabs.getTabs()) {
            ItemHistory history = tab.getHistory();
            List<ContentItem> entries = new ArrayList<>();
            // Walks from the last item down to the first; for example, a size of 3 visits 2, 1 and
            // 0. A null history starts at -1, so the loop does not run and the tab gets no group.
            for (int i = history == null ? -1 : history.size() - 1; i >= 0; i--) {
                entries.add(history.getItem(i));
            }
            if (!entries.isEmpty()) {
                // Because empty tabs are skipped, group positions need not match tab positions.
                // The title falls back to the URL when it is null or empty.
                adapter.groupTitles.add(tab.getTitle() != null && !tab.getTitle().isEmpty() ? tab.getTitle() : tab.getUrl());
                adapter.groups.add(entries);
                adapter.expandedGroups.add(adapter.groups.size() - 1);
            }
        }
        // Every group was added to expandedGroups above, so this opens them all.
        adapter.refresh(true);
        view.adapterView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int group, int child, long id) {
                // The screen closes before navigating, and returning true marks the tap as
                // handled.
                dismiss();
                EventDispatcher.post(new NavigationRequest(((ContentItem) adapter.getChild(group, child)).getUrl(),
                        NavigationSource.UiLink));
                return true;
            }
        });
        return view;
    }
}
