/*
 * Collects the ids of open tabs until a destroy event, then passes them once to
 * OBMLSerializer.deleteStale and stops collecting. After that, each closed tab's cache is deleted
 * directly. At any time, a tab navigating to a page that is not OBML loses its cache.
 */
package unnamed;

import com.opera.android.browser.obml.OBMLSerializer;

import java.util.ArrayList;
import java.util.List;

public final class ObmlTabIdTracker {

    private boolean finished;
    private List<Integer> ids = new ArrayList<>();

    public ObmlTabIdTracker(ArrayList<Integer> tabIds) {
        this.ids.addAll(tabIds);
    }

    @Subscribe
    public final void onDestroy(DestroyEvent e) {
        if (!this.finished) {
            this.finished = true;
            OBMLSerializer.deleteStale(this.ids);
            // The list is dropped once used; finished guards every later use of it.
            this.ids = null;
        }
    }

    @Subscribe
    public final void onTabOpened(TabOpenedEvent e) {
        if (!this.finished) {
            this.ids.add(Integer.valueOf(e.tab.getId()));
        }
    }

    @Subscribe
    public final void onTabNavigated(HistoryTask e) {
        if (e.tab.getPageType() != PageType.OBML) {
            OBMLSerializer.deleteCache(e.tab.getId());
        }
    }

    @Subscribe
    public final void onTabClosed(TabClosedEvent e) {
        if (!this.finished) {
            this.ids.remove(Integer.valueOf(e.tab.getId()));
        } else {
            OBMLSerializer.deleteCache(e.tab.getId());
        }
    }

}
