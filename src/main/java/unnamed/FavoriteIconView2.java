/*
 * Label view that shows a favorite as a generated title tile with text below it, and never shows a
 * bitmap thumbnail. setModel moves the model listener to the new item, resets the cached tile
 * state, then rebuilds the tile and the text. After that, model events refresh the text on a title
 * change and the tile on an icon change. loadIcon rebuilds the tile only when the model URL
 * differs from the last URL used, so repeated layout passes reuse the same drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

public final class FavoriteIconView2 extends FavoriteLabelView implements FavoriteModelListener {
    private TileIcon icon;

    private FavoriteItem model;
    /**
     * URL the current tile was built from; loadIcon compares against it to skip rebuilding.
     */
    private String lastUrl;

    public FavoriteIconView2(Context context) {
        super(context);
    }

    @Override
    protected final void updateText() {
        // When the title is null or empty, a display form of the URL is shown instead.
        CharSequence title = this.model.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = StringUtils.getDisplayUrl(this.model.getUrl());
        }
        this.setText(title);
    }

    @Override
    protected final void drawIcon(Canvas canvas, Rect bounds) {
        if (this.icon != null) {
            // The tile draws at its own origin, so the canvas is shifted to the bounds and then
            // restored; the shadow is drawn over the bounds even when there is no tile.
            int sc = canvas.save();
            canvas.translate(bounds.left, bounds.top);
            this.icon.draw(canvas);
            canvas.restoreToCount(sc);
        }
        FavoriteDrawables.drawShadow(this, canvas, bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public final void setModel(FavoriteItem newModel) {
        if (this.model != newModel) {
            if (this.model != null) {
                this.model.removeListener(this);
            }
            this.model = newModel;
            if (this.model != null) {
                this.model.addListener(this);
            }
            // Clearing lastUrl lets loadIcon rebuild the tile for the new model even when it has
            // the same non-null URL as the previous one.
            this.lastUrl = null;
            this.icon = null;
            if (this.model != null) {
                this.loadIcon(true);
                this.updateText();
            }
            this.invalidate();
        }
    }

    @Override
    public final void onModelEvent(FavoriteItem fav, int event) {
        if (event == FavoriteEvents.TITLE_CHANGED) {
            this.updateText();
        } else if (event == FavoriteEvents.ICON_CHANGED) {
            this.loadIcon(true);
        }
    }

    @Override
    protected final void loadIcon(boolean force) {
        // The force flag is not consulted here; only a URL change rebuilds the tile.
        String url = this.model.getUrl();
        if (!TextUtils.equals(this.lastUrl, url)) {
            TileIconParams info = new TileIconParams(this.getContext(), url);
            this.lastUrl = url;
            this.icon = FavoriteDrawables.createTitleDrawable(this.getContext(), this.size, this.size, info.color,
                    TileIconFactory.getLabel(this.getContext(), url), false);
            this.invalidate();
        }
    }

    /**
     * Selection has no visual effect in this view.
     */
    @Override
    protected final void animateSelection(boolean selected, boolean animated) {
    }
}
