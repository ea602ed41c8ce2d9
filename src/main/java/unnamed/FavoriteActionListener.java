/*
 * Receives the clicks and long clicks that FavoriteAdapter resolves to the favorite item bound to
 * the clicked view.
 */
package unnamed;

import android.view.View;

public interface FavoriteActionListener {

    void onItemClick(FavoriteItem item);

    /**
     * The returned value goes back to Android from onLongClick, so true marks the long click as
     * consumed.
     */
    boolean onItemLongClick(View view, FavoriteItem item);
}
