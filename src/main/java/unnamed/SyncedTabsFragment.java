/*
 * Shows synced sessions from NativeSyncManager as pages, one per session, each listing the
 * session's tabs through a SessionTabAdapter. Overrides of the PagedListFragment hooks load the
 * sessions, build a view holder and adapter per page, and save or look up the last shown session's
 * tag in the SYNC preferences. Adapters are tracked so that an orientation change refreshes every
 * row. Tapping a tab opens its URL and closes the fragment, and a long press offers opening it in
 * a new tab or copying the link.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import com.opera.android.R;
import com.opera.android.sync.NativeSyncManager;
import com.opera.android.sync.SyncedSession;
import com.opera.android.sync.SyncedSessionTab;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public final class SyncedTabsFragment extends PagedListFragment
		implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Gets one entry for each adapter createAdapter builds. SessionViewHolder.unbind removes its
	 * page's adapter, and onConfigurationChanged notifies each one that remains.
	 */
	final List<BaseAdapter> adapters = new ArrayList<>();
	/**
	 * Natural height of a sample row, measured in onCreateView and applied by SessionTabAdapter to
	 * landscape rows.
	 */
	int tabItemHeight;
	/**
	 * Derived from the orientation in onCreateView and onConfigurationChanged. SessionTabAdapter
	 * uses it to pick the row layout and to decide whether a recycled row fits.
	 */
	boolean landscape;
	/**
	 * loadSessions clears and refills this one list and returns it, so earlier results change on
	 * each reload.
	 */
	private final ArrayList<SyncedSession> sessions = new ArrayList<>();

	public SyncedTabsFragment() {
		super(R.string.synced_tabs_title);
	}

	/**
	 * Prefers url and falls back to visibleUrl when url is null or empty; the result is the string
	 * that gets opened.
	 */
	private static String getTabUrl(SyncedSessionTab tab) {
		String url = tab.url;
		if (TextUtils.isEmpty(url)) {
			url = tab.visibleUrl;
		}
		return url;
	}

	/**
	 * Posts a show-fragment operation tagged "synced-fragment", with executeImmediately off, on
	 * the EventBus instead of showing the fragment directly.
	 */
	public static void register() {
		FragmentOperationBuilder builder = ShowFragmentOperation.builder(new SyncedTabsFragment());
		builder.tag = "synced-fragment";
		builder.executeImmediately = false;

		EventBus.post(builder.build());
	}

	@Override
	protected View createContentView() {
		return ListItemModel.createWithTitleAndSummary(
				R.string.synced_tabs_empty_title, R.string.synced_tabs_empty_summary).inflateView(container);
	}

	@Override
	protected ListAdapter createAdapter(Object item) {
		SyncedSession session = (SyncedSession) item;
		SessionTabAdapter result = new SessionTabAdapter(this, getActivity(), SyncedTabsHelper.getSessionTabs(session));
		adapters.add(result);
		return result;
	}

	@Override
	protected PageViewHolder createViewHolder(ViewGroup parent, Object item) {
		SyncedSession session = (SyncedSession) item;
		ViewGroup root = (ViewGroup) inflater.inflate(R.layout.synced_session, parent, false);
		return new SessionViewHolder(this, root, (AdapterView) root.findViewById(R.id.synced_session_tab_list), session);
	}

	@Override
	protected int findLastShownIndex(List sessions) {
		// Linear search for the saved tag: with sessions tagged a, b and c and the saved tag b,
		// the result is 1. A missing preference or no match gives -1.
		String tag = ServiceLocator.getSharedPreferences(PrefFiles.SYNC)
				.getString("last-shown-synced-tab-tag", null);
		if (tag != null) {
			int index = 0;
			for (SyncedSession session : (List<SyncedSession>) sessions) {
				if (tag.equals(session.tag)) {
					return index;
				}
				++index;
			}
		}
		return -1;
	}

	@Override
	protected String getSessionName(Object item) {
		return ((SyncedSession) item).name;
	}

	@Override
	protected List<SyncedSession> loadSessions() {
		SyncedSession[] sessions;

		ServiceLocator.getUiFactory();
		sessions = NativeSyncManager.getSyncedSessions();

		// Clearing first keeps sessions from piling up across reloads; ensureCapacity sizes the
		// list to the native array.
		this.sessions.clear();
		this.sessions.ensureCapacity(sessions.length);

		for (SyncedSession session : sessions) {
			this.sessions.add(session);
		}

		return this.sessions;
	}

	@Override
	protected Date getSessionDate(Object item) {
		return ((SyncedSession) item).lastModified;
	}

	@Override
	protected void saveLastShownSession(Object item) {
		SyncedSession session = (SyncedSession) item;
		// Stores the tag that findLastShownIndex later looks for; apply writes it in the
		// background.
		ServiceLocator.getSharedPreferences(PrefFiles.SYNC).edit()
				.putString("last-shown-synced-tab-tag", session.tag).apply();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		boolean newLandscape = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
		// Adapters are notified only when the flag flips. Each row then goes through getView
		// again, where the stale Boolean tag forces a fresh inflate.
		if (newLandscape != landscape) {
			landscape = newLandscape;
			for (BaseAdapter adapter : adapters) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
		super.onCreateView(inflater, parent, savedInstanceState);

		landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		// measure(0, 0) passes unspecified specs, so the row reports its natural height, which
		// becomes the fixed height of landscape rows.
		View item = this.inflater.inflate(R.layout.synced_session_tab_row, container, false);
		item.measure(0, 0);
		tabItemHeight = item.getMeasuredHeight();

		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tab comes from the keyed tag set in SessionTabAdapter.getView, not from position, so
		// it always matches what the row shows.
		SyncedSessionTab tag = (SyncedSessionTab) view.getTag(R.id.tag_synced_tab);
		String url = getTabUrl(tag);

		openUrl(url, NavigationSource.SyncedTab);
		close();
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		SyncedSessionTab tag = (SyncedSessionTab) view.getTag(R.id.tag_synced_tab);
		// Final so the anonymous menu delegate can read it when an item is chosen later.
		final String url = getTabUrl(tag);

		ContextMenuDelegate builder = new ContextMenuDelegate() {
			@Override
			public List<ContextMenuItem> getMenuItems() {
				return Arrays.asList(
						new ContextMenuItem[] {ContextMenuItem.create(R.string.open_in_new_tab), ContextMenuItem.create(R.string.copy_link)});
			}

			@Override
			public void onPrepareMenu(Cancelable menu) {
			}

			@Override
			public boolean onMenuItemSelected(int id) {
				// Item ids are the string resources the two items were created with. Any other id
				// does nothing but is still reported as handled.
				switch (id) {
				case R.string.copy_link:
					LinkActions.handle(url);
					break;
				case R.string.open_in_new_tab:
					TabOpener.open(getActivity(), url, false, true, NavigationSource.SyncedTab, TargetTabMode.SAME_AS_LAST_ACTIVE);
					break;
				default:
					break;
				}
				return true;
			}
		};
		// The menu is titled with the tab's title and anchored to this fragment's container.
		new ContextMenuPopup(builder, this.container, tag.title).show(view.getContext());
		return true;
	}
}
