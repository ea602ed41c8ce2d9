/*
 * Acts as the tab presenter for start page tabs. Every StartPageTab shares the single PageView
 * made in the constructor, so activating any of them shows that view. Activation makes the view
 * visible, sets isShowing and calls refresh; exit hides the view again. The covered flag set by
 * EventHandler and isShowing together decide whether eventQueue may send its queued events.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.doffman.dragarea.DragArea;
import com.opera.android.bar.ActionBar;

/**
 * The start page: its pages, whether it shows, and whether a fragment covers it. Links opened
 * from it, or handed back by an app that could not open them, load in the active tab. It makes
 * the tabs of the {@code operaui://startpage} pages, which all show its one view.
 */
public final class StartPageController extends AbstractTabPresenter {
    /**
     * Hears the start page being covered and uncovered by fragments.
     */
    public final class EventHandler {
        public void onCovered() {
            // Covering stops the queue at once. Uncovering goes through refresh, which reopens the
            // queue only if the page is also showing.
            covered = true;
            eventQueue.setReady(false);
        }

        public void onUncovered() {
            covered = false;
            refresh();
        }
    }

    final BrowserActivity activity;
    final DragArea dragArea;
    final StartPageTabSource tabSource;
    final BarPosition barPosition;
    final EventQueue eventQueue;
    final ActionBar actionBar;
    final ConfigChangeNotifier configChangeNotifier;
    final BannerController bannerController;
    final BottomBarController bottomBar;
    final UiManager uiManager;
    public final StartPageState state = new StartPageState();
    public final EventHandler eventHandler = new EventHandler();
    public final Consumer<String> intentHandler = new Consumer<String>() {
        @Override
        public void accept(String url) {
            // The url is loaded in the active tab as an External navigation. With no active tab
            // the url is dropped.
            Tab tab = tabSource.getTab();
            if (tab != null) {
                tab.load(url, null, NavigationSource.External);
            }
        }
    };
    public boolean isShowing;
    boolean covered;

    StartPageController(BrowserActivity activity, DragArea dragArea, StartPageTabSource tabSource,
            BarPosition barPosition, EventQueue eventQueue, ActionBar actionBar,
            ConfigChangeNotifier configChangeNotifier, BannerController bannerController, BottomBarController bottomBar,
            UiManager uiManager) {
        // The page view starts hidden and is registered as the only page, so refresh reaches it.
        super(new StartPage.PageView(activity));
        view.setVisibility(View.GONE);
        StartPage page = new StartPage("startpage");
        page.view = (StartPage.PageView) view;
        state.pages.items.add(page);
        this.activity = activity;
        this.dragArea = dragArea;
        this.tabSource = tabSource;
        this.barPosition = barPosition;
        this.eventQueue = eventQueue;
        this.actionBar = actionBar;
        this.configChangeNotifier = configChangeNotifier;
        this.bannerController = bannerController;
        this.bottomBar = bottomBar;
        this.uiManager = uiManager;
    }

    /**
     * Draws the shown pages again and has the feeds load again; queued events go out once the
     * page shows.
     */
    public final void refresh() {
        for (StartPage page : state.pages.items) {
            if (page.view != null) {
                page.view.invalidate();
            }
        }
        // The queue is ready only when the page is showing and not covered. For example, a page
        // that is showing but covered stays not ready.
        eventQueue.setReady(isShowing && !covered);
        // The feeds refresh on every call, whether or not the page is showing.
        FeedController.getInstance().refresh();
    }

    @Override
    public NavigationTab createTab(Uri uri, boolean privateMode) {
        // The uri and the private mode are ignored; every tab this makes is a start page tab from
        // createTab(false).
        return createTab(false);
    }

    @Override
    public void closeAll() {
    }

    @Override
    public boolean canReuse(NavigationTab tab) {
        // Any existing StartPageTab can be reused, since all of them show the same view.
        return tab instanceof StartPageTab;
    }

    @Override
    public View createView() {
        // Always returns the one shared view, never a new one.
        return view;
    }

    @Override
    public BaseTab instantiateTab(boolean lazy) {
        // The lazy flag is not used. Each call makes a new tab that shares the one view.
        return new StartPageTab();
    }

    /**
     * The start page in one browser tab; while it shows, the news source of the settings is the
     * navigation tab in front.
     */
    final class StartPageTab extends BaseTab {
        StartPageTab() {
            super(StartPageController.this);
        }

        /** The start page has no title of its own; its address stands for it. */
        @Override
        public String computeTitle() {
            return getUrl();
        }

        @Override
        public void onEnter() {
        }

        @Override
        public void onExit() {
            // isShowing is cleared before the root view update, so that update sees the page as
            // gone. The tracker is then told that no news source is in front.
            view.setVisibility(View.GONE);
            isShowing = false;
            activity.updateRootViewState();
            AppServices.getTracker().setCurrentTab(NewsSource.NONE);
        }

        @Override
        public void onActivated() {
            // The view is made visible and marked as showing before refresh, so that refresh can
            // mark the event queue ready.
            view.setVisibility(View.VISIBLE);
            isShowing = true;
            activity.updateRootViewState();
            refresh();

            // The tracker's current tab follows the news source setting as it reads at this
            // moment.
            AppServices.getTracker().setCurrentTab(AppServices.getSettingsManager().getNewsSource());
        }

        @Override
        public void onDeactivated() {
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public String getUrl() {
            // A constant, so computeTitle returns this same address for every start page tab.
            return "operaui://startpage";
        }

        @Override
        public boolean isActive() {
            // Reflects the shared view, so every start page tab reports itself active while any
            // one of them is showing.
            return isShowing;
        }

        @Override
        public void release() {
        }
    }
}
