/*
 * Chooses between the grid and list presentations of favorites, returning icon sizes, a layout
 * strategy and view holders inflated for a view type. Every choice goes through
 * isNewLayoutEnabled, which needs both the internal flag and the grid feature setting.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.doffman.dragarea.DragArea;

public final class FavoriteViewFactory {


    /**
     * Volatile, so a write made on one thread is seen by reads on any other.
     */
    private volatile static boolean useNewLayout = true;

    /**
     * The grid layout uses the grid icon diameter; otherwise the thumbnail diameter, which
     * FavoriteLabelView also uses as its default size.
     */
    static int getSmallIconSize(Resources resources) {
        if (isNewLayoutEnabled()) {
            return resources.getDimensionPixelSize(R.dimen.grid_prefered_icon_diameter);
        } else {
            return resources.getDimensionPixelSize(R.dimen.favorite_prefered_thumbnail_diameter);
        }
    }

    public static FavoriteLayoutStrategy createLayoutStrategy() {
        return isNewLayoutEnabled() ? new GridLayoutStrategy() : new ListLayoutStrategy();
    }

    // Creates the view holder for the given view type.
    public static BaseViewHolder createViewHolder(ViewGroup parent,
                                                  DragArea area,
                                                  ImageLoaderHost imgLoader,
                                                  FavoriteListAdapter listAdapter,
                                                  FavoriteClickHandler clickListener,
                                                  FavoriteDragHandler dragHandler,
                                                  int viewType) {

        // A view type that matches neither strategy returns null.
        FavoriteViewHolder holder = null;
        // Grid holders get no list adapter or drag handler; list holders get both.
        if (viewType == GridLayoutStrategy.VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_favorite_item, parent, false);
            holder = new GridFavoriteViewHolder(view, area, imgLoader, clickListener);
        } else if (viewType == ListLayoutStrategy.VIEW_TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_list_item, parent, false);
            holder = new ListFavoriteViewHolder(view, area, imgLoader, listAdapter, clickListener, dragHandler);
        }
        return holder;
    }

    public static int getColumnCount() {
        // Read from resources on each call, so values that depend on the configuration apply.
        return ServiceLocator.getResources().getInteger(R.integer.grid_columns_count);
    }

    /**
     * Larger-icon counterpart of getSmallIconSize, using the same layout switch.
     */
    static int getLargeIconSize(Resources resources) {
        if (isNewLayoutEnabled()) {
            return resources.getDimensionPixelSize(R.dimen.grid_prefered_larger_icon_diameter);
        }
        return resources.getDimensionPixelSize(R.dimen.favorite_prefered_icon_diameter);
    }

    /**
     * @return if using new layout
     */
    public static boolean isNewLayoutEnabled() {
        return useNewLayout && FeatureSettings.getInstance().isGridLayoutEnabled();
    }
}
