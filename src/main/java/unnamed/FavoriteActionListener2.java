/*
 * Receives plain clicks on favorites and view-based actions that report a boolean result.
 */
package unnamed;

import android.view.View;

public interface FavoriteActionListener2 {
    void onFavoriteClick(FavoriteItem fav);

    boolean onFavoriteAction(View view, FavoriteItem fav);
}
