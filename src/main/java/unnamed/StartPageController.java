package unnamed;

import com.doffman.dragarea.DragArea;
import com.opera.android.bar.ActionBar;

/**
 * The start page: its pages, whether it shows, and whether a fragment covers it. Links opened
 * from it, or handed back by an app that could not open them, load in the active tab.
 */
public final class StartPageController {
    /**
     * Hears the start page being covered and uncovered by fragments.
     */
    public final class EventHandler {
        public void onCovered() {
            covered = true;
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
        eventQueue.setReady(isShowing && !covered);
        FeedController.getInstance().refresh();
    }
}
