/*
 * Both callbacks receive the view and its favorite, and only the long press reports whether it
 * consumed the event.
 */
package unnamed;

import android.view.View;

/**
 * Told when a favorite cell is tapped or long pressed.
 */
public interface FavoriteClickHandler {
    void onFavoriteClick(View view, FavoriteItem item);

    /** Returns whether the long press was handled. */
    boolean onFavoriteLongClick(View view, FavoriteItem item);
}
