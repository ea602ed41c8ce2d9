/*
 * Backs an expandable list with parallel lists: groupTitles and groups share positions, and each
 * group holds its entries. expandedGroups mirrors which positions are open; the expand and
 * collapse callbacks fill it, and refresh uses it to reopen groups after the data changes. Group
 * ids are positions and child ids are indexes within a group, and they are declared unstable.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.opera.android.history.HistoryAdapterView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * History entries in groups, one for each tab, for the history list; expandedGroups are the groups shown open,
 * kept across a refresh.
 */
public class HistoryAdapter extends BaseExpandableListAdapter {
    public final Set<Integer> expandedGroups = new LinkedHashSet<>();
    public final List<String> groupTitles = new ArrayList<>();
    public final List<List<ContentItem>> groups = new ArrayList<>();
    private final HistoryAdapterView view;

    public HistoryAdapter(HistoryAdapterView view) {
        this.view = view;
        // The adapter attaches itself on construction, so the view is wired before any data is
        // added.
        view.setAdapter(this);
    }

    /**
     * Shows the entries anew; with keepExpanded the groups open before stay open.
     */
    public void refresh(boolean keepExpanded) {
        // Notified before the loop, so the view has the current groups when they are opened or
        // closed by position.
        notifyDataSetChanged();
        for (int group = 0; group < groups.size(); group++) {
            // For example, with three groups and {0, 2} kept, groups 0 and 2 open and 1 closes.
            // With keepExpanded false, all three close and 0 to 2 leave the set. Positions beyond
            // the group count are never visited and stay in the set.
            if (keepExpanded && expandedGroups.contains(group)) {
                view.expandGroup(group);
            } else {
                view.collapseGroup(group);
                expandedGroups.remove(group);
            }
        }
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Positions are tracked rather than groups, so if groups are reordered, the set follows
        // the index.
        expandedGroups.add(groupPosition);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        expandedGroups.remove(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused only when it is a TextView; otherwise a new one is made.
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        text.setText(groupTitles.get(groupPosition));
        return text;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        ContentItem item = groups.get(groupPosition).get(childPosition);
        // An entry whose title is null or empty shows its URL instead.
        text.setText(android.text.TextUtils.isEmpty(item.getTitle()) ? item.getUrl() : item.getTitle());
        return text;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
