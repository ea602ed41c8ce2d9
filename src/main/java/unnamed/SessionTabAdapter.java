/*
 * Binds SyncedSessionTab items to list rows for a SyncedTabsFragment, choosing a portrait or
 * landscape row layout from the fragment's landscape flag. A row is reused only when its Boolean
 * tag matches that flag. Each bound row carries its tab under R.id.tag_synced_tab, which the
 * fragment's click handlers read back.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.SyncedIconView;
import com.opera.android.sync.SyncedSessionTab;

final class SessionTabAdapter extends ArrayAdapter<SyncedSessionTab> {

	final SyncedTabsFragment fragment;
	public SessionTabAdapter(SyncedTabsFragment syncedTabsFragment, Context context, SyncedSessionTab[] tabs) {
		super(context, 0, tabs);
		fragment = syncedTabsFragment;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view = null;
		if (convertView != null) {
			Object tag = convertView.getTag();
			// The Boolean tag records the flag the row was inflated for; on a mismatch, view stays
			// null and a row of the other layout is inflated.
			if (tag != null  && (tag instanceof Boolean)) {
				if (((Boolean) tag).booleanValue() == fragment.landscape) {
					view = ((RelativeLayout) (convertView));
				}
			}
		}
		if (view == null) {
			int resId = R.layout.synced_tab_item;
			if (fragment.landscape) {
				resId = R.layout.synced_tab_item_landscape;
			}

			view = (RelativeLayout) fragment.inflater.inflate(resId, parent, false);
			// Landscape rows take the height the fragment measured from a sample row in
			// onCreateView.
			if (fragment.landscape) {
				android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
				params.height = fragment.tabItemHeight;
				view.setLayoutParams(params);
			}
			view.setTag(Boolean.valueOf(fragment.landscape));
		}

		TextView title = (TextView) view.findViewById(R.id.synced_tab_title);
		TextView url = (TextView) view.findViewById(R.id.synced_tab_url);
		SyncedIconView iconView = (SyncedIconView) view.findViewById(R.id.item_icon);
		SyncedSessionTab tab = getItem(position);
		view.setTag(R.id.tag_synced_tab, tab);
		title.setText(tab.title);

		String displayUrl = StringUtils.formatUrl(tab.visibleUrl);
		// Drops a trailing slash only when it is the first slash in the string: "example.com/"
		// shows as "example.com", while "a.com/b/" keeps its slash.
		if (!displayUrl.isEmpty() && displayUrl.indexOf('/') == displayUrl.length() - 1) {
			displayUrl = displayUrl.substring(0, displayUrl.length() - 1);
		}
		url.setText(displayUrl);
		iconView.setUrl(tab.visibleUrl);
		view.setTag(R.id.tag_synced_tab_row_bound, Boolean.valueOf(true));
		view.setTag(R.id.tag_synced_tab_row_sized, Boolean.valueOf(true));

		return view;
	}
}
