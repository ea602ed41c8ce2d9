/*
 * Builds the speed dial lazily. show inflates the stub once and sets up a paged grid of the
 * default favorites folder with a plus button at the end; after that it only toggles visibility.
 * As the grid's item listener, the controller turns a tap into a NavigationRequest posted through
 * EventDispatcher, and it does not handle long presses.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import com.opera.ad.view.AbstractAdView;
import com.opera.android.OmniBar;
import com.opera.android.favorites.FavoriteManager;
import com.opera.android.favorites.gridpager.GridPagerLayoutManager;

/**
 * The speed dial overlay over the page, with an ad where the slot config allows one; the view
 * is inflated the first time it shows, as a grid of the favorites; a tapped one loads in the tab.
 */
final class SpeedDialController implements FavoriteActionListener {
    private final ViewStub stub;
    private final AdSlotConfig slotConfig;
    OmniBar omniBar;
    AbstractAdView adView;
    private View view;

    SpeedDialController(ViewStub stub, AdSlotConfig slotConfig) {
        this.stub = stub;
        this.slotConfig = slotConfig;
    }

    final void show() {
        // The inflated view is kept, because a ViewStub can be inflated only once.
        if (view == null) {
            view = stub.inflate();
            int columns = FavoriteGridMetrics.getColumnCount(view.getResources());
            RecyclerView grid = (RecyclerView) view;
            grid.setLayoutManager(new GridPagerLayoutManager(view.getContext(), columns, columns));
            // The adapter is built for the default folder, and its items are appended one by one
            // below.
            FavoriteGridAdapter adapter = new FavoriteGridAdapter(FavoriteManager.getInstance().getDefaultFolder(), 0);
            for (FavoriteItem item : adapter.folder) {
                adapter.appendItem(item);
            }
            // Added after all the folder items, so the plus button is always the last cell.
            adapter.appendItem(adapter.plusButtonItem);
            adapter.recyclerView = grid;
            // Makes this controller receive the grid items' clicks.
            adapter.viewFactory.listener = this;
            grid.setAdapter(adapter);
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Returns whether the overlay was showing.
     */
    final boolean hide() {
        // Returns false both for an overlay that was never shown and for one that is already
        // hidden. GONE rather than INVISIBLE frees the space the overlay took.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        view.setVisibility(View.GONE);
        return true;
    }

    @Override
    public void onItemClick(FavoriteItem item) {
        // The tap is posted as a UiLink navigation. The overlay is not hidden here.
        EventDispatcher.post(new NavigationRequest(item.getUrl(), NavigationSource.UiLink));
    }

    @Override
    public boolean onItemLongClick(View view, FavoriteItem item) {
        // Returning false leaves the long press unhandled.
        return false;
    }
}
