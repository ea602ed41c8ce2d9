/*
 * Implements Tab as a placeholder with no page behind it. Every void method has an empty body.
 * Most queries answer false, zero or null, with a few fixed exceptions: visible, an empty search
 * hint, OBML as the default type, Private browsing and itself as host. It keeps the context and
 * container it was built with, and it holds a listener field that it never assigns itself.
 */
package unnamed;

import android.content.Context;

import com.opera.android.LoadingView;
import com.opera.android.custom_views.PullSpinner;

final class NoOpTabHost implements Tab {

	/**
	 * Only the two constructor arguments are stored; listener keeps its default null.
	 */
	NoOpTabHost(Context context, TabContainer host) {
		this.context = context;
		this.host = host;
	}

	/**
	 * Unlike the other queries, this answer comes from TabDefaults, which is given this host.
	 */
	@Override
	public final boolean isEnabledByDefault() {
		return TabDefaults.isEnabledByDefault(this);
	}

	/**
	 * Callers get no navigation tab bar and must handle null.
	 */
	@Override
	public final NavigationTab getTabBar() {
		return null;
	}

	@Override
	public final boolean isLoading() {
		return false;
	}

	@Override
	public final boolean isShowingProgress() {
		return false;
	}

	@Override
	public final boolean isSelectable() {
		return false;
	}

	@Override
	public final boolean isDragging() {
		return false;
	}

	@Override
	public final boolean isScrollable() {
		return false;
	}

	/**
	 * Apart from isEnabledByDefault, this is the only boolean query fixed at true, and setVisible
	 * does not change it.
	 */
	@Override
	public final boolean isVisible() {
		return true;
	}

	/**
	 * Title, URL, subtitle, icon URL, description and the other text getters return null, so
	 * callers must null-check them; getSearchHint is the exception.
	 */
	@Override
	public final String getTitle() {
		return null;
	}

	@Override
	public final String getUrl() {
		return null;
	}

	@Override
	public final String getSubtitle() {
		return null;
	}

	@Override
	public final String getIconUrl() {
		return null;
	}

	@Override
	public final String getDescription() {
		return null;
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final void onStop() {
	}

	@Override
	public final boolean isAttached() {
		return false;
	}

	@Override
	public final boolean canGoBack() {
		return false;
	}

	@Override
	public final PageInfo getPageInfo() {
		return null;
	}

	@Override
	public final CommentListener getSearchState() {
		return null;
	}

	@Override
	public final boolean hasPendingChanges() {
		return false;
	}

	@Override
	public final PageType getTabType() {
		return null;
	}

	/**
	 * Reports the shared default from ViewConstants, and setLayoutMode leaves it unchanged.
	 */
	@Override
	public final int getLayoutMode() {
		return ViewConstants.DEFAULT_LAYOUT;
	}

	@Override
	public final int getScrollOffset() {
		return 0;
	}

	/**
	 * Each call builds a fresh ScrollTracker, so nothing set on one is seen through a later call.
	 */
	@Override
	public final ScrollTracker getScrollTracker() {
		// Nothing scrolls here; the position is kept only for the caller.
		return new ScrollTracker();
	}

	/**
	 * Item count, scroll offset, position, count and index all answer zero, so any loop over items
	 * here runs zero times.
	 */
	@Override
	public final int getItemCount() {
		return 0;
	}

	@Override
	public final long getLastUpdateTime() {
		return 0L;
	}

	@Override
	public final int getPosition() {
		return 0;
	}

	/**
	 * No controller is created; callers get null back.
	 */
	@Override
	public final ControllerListener createController(ControllerHost controllerhost,
			ControllerSettings controllersettings) {
		return null;
	}

	@Override
	public final void setTheme(int i) {
	}

	@Override
	public final void setLoadingView(LoadingView loadingview) {
	}

	@Override
	public final void setSpinner(PullSpinner pullspinner) {
	}

	@Override
	public final void setListener(PageLoadCallback pageloadcallback) {
	}

	@Override
	public final void setCallback(Callback callback) {
	}

	@Override
	public final void setMode(BrowsingMode browsingmode) {
	}

	@Override
	public final void setData(Object obj) {
	}

	@Override
	public final void setName(String s) {
	}

	/**
	 * Navigation requests are dropped: openUrl, openUrlInTab and openTab neither load anything nor
	 * report failure.
	 */
	@Override
	public final void openUrl(String url, String referrer, NavigationSource source) {
	}

	@Override
	public final void openUrlInTab(String url, String pkg, NavigationSource source,
			PageInfo info) {
	}

	@Override
	public final void openTab(String url, boolean secret, int index) {
	}

	@Override
	public final void showDialog(DialogSpec dialogSpec, boolean x, boolean y) {
	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final boolean isAnimating() {
		return false;
	}

	@Override
	public final String getBadgeText() {
		return null;
	}

	/**
	 * This is the only text getter that returns an empty string instead of null.
	 */
	@Override
	public final String getSearchHint() {
		return "";
	}

	@Override
	public final String getFooterText() {
		return null;
	}

	@Override
	public final String getHeaderText() {
		return null;
	}

	@Override
	public final boolean isCollapsed() {
		return false;
	}

	@Override
	public final String getExtra() {
		return null;
	}

	@Override
	public final String getReferrer() {
		return null;
	}

	@Override
	public final boolean isSelected() {
		return false;
	}

	@Override
	public final BrowserPage getTabGroup() {
		return null;
	}

	@Override
	public final NavigationState getNavigationState() {
		return null;
	}

	@Override
	public final boolean isLocked() {
		return false;
	}

	@Override
	public final boolean isRefreshing() {
		return false;
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final Object getTag() {
		return null;
	}

	@Override
	public final UrlMatch getMenu() {
		return null;
	}

	@Override
	public final int getCount() {
		return 0;
	}

	@Override
	public final int getIndex() {
		return 0;
	}

	@Override
	public final void clear() {
	}

	@Override
	public final void reload() {
	}

	@Override
	public final ItemHistory getTabView() {
		return null;
	}

	@Override
	public final boolean isHidden() {
		return false;
	}

	@Override
	public final void show() {
	}

	@Override
	public final void hide() {
	}

	@Override
	public final void onEnter() {
	}

	@Override
	public final boolean isEmpty() {
		return false;
	}

	@Override
	public final boolean isFullscreen() {
		return false;
	}

	/**
	 * Creates nothing; callers get null, just as getTabType returns null.
	 */
	@Override
	public final PageType createTab(String url, String referrer, NavigationSource source) {
		return null;
	}

	@Override
	public final void close() {
	}

	@Override
	public final void setUrl(String s) {
	}

	@Override
	public final boolean isPositionVisible(int i) {
		return false;
	}

	@Override
	public final void setVisible(boolean flag) {
	}

	@Override
	public final boolean isActive() {
		return false;
	}

	@Override
	public final boolean isDirty() {
		return false;
	}

	@Override
	public final void setEnabled(boolean flag) {
	}

	@Override
	public final boolean isItemSelected(int i) {
		return false;
	}

	@Override
	public final void onDetach() {
	}

	@Override
	public final void setPosition(int i) {
	}

	@Override
	public final void setLayoutMode(int i) {
	}

	@Override
	public final boolean isBusy() {
		return false;
	}

	@Override
	public final void setUrlText(String urlText) {
	}

	@Override
	public final boolean isInTabSwitcher() {
		return false;
	}

	@Override
	public final boolean matches(String s) {
		return false;
	}

	@Override
	public final void reset() {
	}

	@Override
	public final boolean contains(String s) {
		return false;
	}

	@Override
	public final void onStart() {
	}

	@Override
	public final void onShow() {
	}

	@Override
	public final void onLayout() {
	}

	@Override
	public final void onSave() {
	}

	@Override
	public final void onRestore() {
	}

	@Override
	public final void onDestroy() {
	}

	/**
	 * Reports OBML as the default page type even though getTabType answers null.
	 */
	@Override
	public final PageType getDefaultType() {
		return PageType.OBML;
	}

	/**
	 * Fixed at Private; setMode ignores its argument, so this answer never changes.
	 */
	@Override
	public final BrowsingMode getPrivacy() {
		return BrowsingMode.Private;
	}

	@Override
	public final boolean isRestricted() {
		return false;
	}

	@Override
	public final void onUpdate() {
	}

	@Override
	public final boolean isSupported() {
		return false;
	}

	/**
	 * Returns itself, so a caller asking for the host gets this same placeholder back.
	 */
	@Override
	public final Tab getHost() {
		return this;
	}

	@Override
	public final boolean isOffline() {
		return false;
	}

	final Context context;
	/**
	 * Not final and not set by this class; it stays null until other code in the package assigns
	 * it.
	 */
	LoadResult listener;
	final TabContainer host;
}
