/*
 * Icon view that returns a fixed secondary add tile drawable, loaded once in the constructor and
 * reused on every getDrawable call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class SecondaryDefaultTile extends FavoriteIconView {
    private final Drawable tileDrawable;

    public SecondaryDefaultTile(Context context) {
        super(context);
        this.tileDrawable = DrawableUtils.load(context, R.drawable.grid_secondary_add_tile);
    }

    @Override
    protected final Drawable getDrawable() {
        return this.tileDrawable;
    }
}
