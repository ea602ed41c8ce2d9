/*
 * Lists a copy of the tab list taken at construction, so tabs opened or closed afterwards do not
 * appear until a new adapter is made. Item ids are simply positions.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The open tabs, listed by title, for the tabs popup.
 */
final class TabsMenuAdapter extends BaseAdapter {
    final TabsMenuListener listener;
    private final List<Tab> tabs;

    TabsMenuAdapter(TabsMenuListener listener) {
        this.listener = listener;
        this.tabs = ServiceLocator.getActivityTracker().getTabs();
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Tab getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a TextView convert view; any other view is replaced by a new TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        // The padding is in pixels, which is what setPadding takes.
        view.setPadding(24, 24, 24, 24);
        view.setText(getItem(position).getTitle());
        return view;
    }
}
