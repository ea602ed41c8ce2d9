/*
 * Ties one synced session's page to the fragment. The constructor makes the fragment handle clicks
 * and long clicks on the page's tab list. unbind removes those listeners and drops the page's
 * adapter from the fragment's adapters, so it stops getting orientation refreshes.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.opera.android.R;
import com.opera.android.sync.SyncedSession;

final class SessionViewHolder extends PageViewHolder {
	final SyncedTabsFragment fragment;

	SessionViewHolder(SyncedTabsFragment syncedTabsFragment, ViewGroup root, AdapterView adapterView, SyncedSession anObject) {
		super(syncedTabsFragment, root, adapterView, anObject);

		fragment = syncedTabsFragment;

		ListView thisListView = (ListView) ((ViewGroup) root).findViewById(R.id.synced_session_tab_list);
		thisListView.setOnItemClickListener(syncedTabsFragment);
		thisListView.setOnItemLongClickListener(syncedTabsFragment);
	}

	@Override
	public void unbind() {
		fragment.adapters.remove(adapterView.getAdapter());

		ListView thisListView = (ListView) ((ViewGroup) root).findViewById(R.id.synced_session_tab_list);
		thisListView.setOnItemClickListener(null);
		thisListView.setOnItemLongClickListener(null);
	}
}
