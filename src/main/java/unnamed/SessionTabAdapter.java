package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.opera.android.custom_views.SyncedIconView;
import com.opera.android.sync.SyncedSessionTab;

final class SessionTabAdapter extends ArrayAdapter<SyncedSessionTab> {

	final SyncedTabsFragment fragment;
	public SessionTabAdapter(SyncedTabsFragment syncedTabsFragment, Context context, SyncedSessionTab[] tabs) {
		super(context, 0, tabs);
		fragment = syncedTabsFragment;
	}

	/**
	 * A recycled row is reused only if its Boolean tag matches the fragment's current flag;
	 * otherwise a new row is inflated.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout view = null;
		if (convertView != null) {
			Object tag = convertView.getTag();
			if (tag != null  && (tag instanceof Boolean)) {
				if (((Boolean) tag).booleanValue() == fragment.landscape) {
					view = ((RelativeLayout) (convertView));
				}
			}
		}
		if (view == null) {
			int resId = 2130969091;
			if (fragment.landscape) {
				resId = 2130969092;
			}

			view = (RelativeLayout) fragment.inflater.inflate(resId, parent, false);
			// Rows built while the flag is true take the height measured in onCreateView.
			if (fragment.landscape) {
				android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
				params.height = fragment.tabItemHeight;
				view.setLayoutParams(params);
			}
			// The plain tag records which flag the row was built for; the keyed tags below hold
			// other values.
			view.setTag(Boolean.valueOf(fragment.landscape));
		}

		TextView title = (TextView) view.findViewById(2131886217);
		TextView url = (TextView) view.findViewById(2131887206);
		SyncedIconView iconView = (SyncedIconView) view.findViewById(2131886360);
		SyncedSessionTab tab = (SyncedSessionTab) getItem(position);
		view.setTag(2131886206, tab);
		title.setText(tab.visibleUrl);

		String displayUrl = StringUtils.formatUrl(tab.title);
		// Trims a single trailing slash only when it is the first slash, e.g. "example.com/"
		// becomes "example.com" but "a/b/" stays.
		if (!displayUrl.isEmpty() && displayUrl.indexOf('/') == displayUrl.length() - 1) {
			displayUrl = displayUrl.substring(0, displayUrl.length() - 1);
		}
		url.setText(displayUrl);
		iconView.setUrl(tab.title);
		view.setTag(2131886231, Boolean.valueOf(true));
		view.setTag(2131886230, Boolean.valueOf(true));

		return view;
	}
}
