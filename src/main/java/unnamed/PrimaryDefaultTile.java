/*
 * Icon view whose drawable is a fixed default tile, loaded once at construction and returned on
 * every getDrawable call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class PrimaryDefaultTile extends FavoriteIconView {
    private final Drawable tileDrawable;

    public PrimaryDefaultTile(Context context) {
        super(context);
        this.tileDrawable = DrawableUtils.load(context, R.drawable.favorite_default_tile);
    }

    @Override
    protected final Drawable getDrawable() {
        return this.tileDrawable;
    }
}
