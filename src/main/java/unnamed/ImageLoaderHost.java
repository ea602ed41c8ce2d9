/*
 * Declares the single call that puts a favorite's icon into a view.
 */
package unnamed;

import android.widget.ImageView;

/**
 * Loads the icon of a favorite into an image view of the given size in pixels.
 */
public interface ImageLoaderHost {
    void loadIcon(FavoriteItem item, ImageView target, int size);
}
