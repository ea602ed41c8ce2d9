/*
 * Tracks one favorite inside a sync list folder and keeps a fill paint colored from that
 * favorite's URL, redrawing the folder when the URL changes. It registers as a listener on
 * construction, and detach must be called to unregister it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextUtils;

import com.opera.android.favorites.FavoriteSyncListFolder;

public final class SyncFolderLabel  implements FavoriteModelListener {
    /**
     * Holds the URL the color was last derived from, not a title, and is compared to skip repeated
     * recoloring.
     */
    public String lastTitle;
    final FavoriteSyncListFolder folder;
    public final Paint paint;//color block
    public final FavoriteItem favorite;
    public final int index;


    public SyncFolderLabel(FavoriteSyncListFolder folder, FavoriteItem favorite, int index) {
        this.folder = folder;
        this.paint = new Paint();
        this.favorite = favorite;
        this.index = index;
        this.favorite.addListener(this);
        this.paint.setStyle(Paint.Style.FILL);
    }

    public final void detach() {
        this.favorite.removeListener(this);
        this.lastTitle = null;
    }

    @Override
    public final void onModelEvent(FavoriteItem fav, int event) {
        if (event == FavoriteEvents.URL_CHANGED) {
            this.updateColor();
        }
    }

    public final void updateColor() {
        String newTitle = this.favorite.getUrl();
        // Recolors and invalidates the folder only when the URL differs from the last one seen.
        if (!TextUtils.equals(this.lastTitle, newTitle)) {
            this.lastTitle = newTitle;
            this.paint.setColor(new TileIconParams(this.folder.getContext(), this.lastTitle).color);
            this.folder.invalidate();
        }
    }
}
