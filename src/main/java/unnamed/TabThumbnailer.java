/*
 * Keeps preview objects keyed by tab in a map that it shares with its event handler. The handler
 * subscribes at construction and drops a tab's entry when a TabEvent arrives for a closed tab.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the previews of the tabs for the tab gallery; a preview is dropped when its tab
 * closes.
 */
final class TabThumbnailer {
    /**
     * Drops the previews of closed tabs.
     */
    static final class EventHandler {
        private final Map<Tab, Object> cache;

        EventHandler(Map<Tab, Object> cache) {
            this.cache = cache;
        }

        @Subscribe
        public void onTabEvent(TabEvent event) {
            if (event.tab != null && event.tab.isClosed()) {
                cache.remove(event.tab);
            }
        }
    }

    private final TabList tabs;
    final Map<Tab, Object> cache = new HashMap<>();
    final EventHandler eventHandler = new EventHandler(cache);

    TabThumbnailer(TabList tabs) {
        this.tabs = tabs;
        // Because it subscribes in the constructor, removals start as soon as the object exists.
        EventDispatcher.subscribe(eventHandler);
    }
}
