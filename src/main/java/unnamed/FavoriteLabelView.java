/*
 * Base single-line label view for a favorite tile. The icon is drawn as the top compound drawable
 * through a LabelDrawable, and the text sits centered below it, ellipsized at the end. Subclasses
 * supply the text, the icon drawing, icon loading and the selection animation; this class calls
 * loadIcon when the layout changes and keeps a state overlay drawable in step with the view's
 * drawable state. size is the target icon size and iconSize the size last applied, while
 * iconBounds places the icon horizontally at the side inset minus the left padding.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public abstract class FavoriteLabelView extends TextView implements DrawableStateRefreshable {

    /**
     * Extra state that is merged into the drawable state only while night mode is on.
     */
    private static final int[] EXTRA_DRAWABLE_STATES = {R.attr.state_other};

    private final int compoundPadding;
    protected Rect iconBounds;
    /**
     * Size last applied by updateGridSize; when it differs from size, LabelDrawable scales the
     * icon by iconSize divided by size.
     */
    int iconSize;
    int size;
    /**
     * Cell size from grid metrics, used both for the horizontal icon offset and for the drawable's
     * intrinsic width.
     */
    final int sideInset;

    /**
     * Overlay drawn over the icon, kept in step with the view's drawable state.
     */
    final Drawable stateDrawable;

    public FavoriteLabelView(Context context) {
        this(context, ServiceLocator.getResources().getDimensionPixelSize(R.dimen.favorite_prefered_thumbnail_diameter));
    }

    protected FavoriteLabelView(Context context, int size) {
        super(context);
        this.size = size;
        // Runs before the compound drawable is set, so iconSize already equals size when
        // LabelDrawable first reports its intrinsic size.
        this.updateGridSize();
        this.compoundPadding = this.getResources().getDimensionPixelSize(R.dimen.favorite_label_view_drawable_padding);
        this.stateDrawable = ResourceUtils.getDrawable(context, R.drawable.favorite_label_state);
        int padding = this.getResources().getDimensionPixelSize(R.dimen.favorite_label_view_padding);
        this.setPadding(padding,
                this.getResources().getDimensionPixelSize(R.dimen.favorite_label_view_padding_top),
                padding,
                this.getResources().getDimensionPixelSize(R.dimen.favorite_label_view_padding_bottom));
        this.sideInset = FavoriteGridMetrics.getCellSize(this.getResources());
        // Example: sideInset 60, left padding 8 and size 48 give bounds from (52,0) to (100,48).
        this.iconBounds = new Rect(this.sideInset - this.getPaddingLeft(), 0,
                (this.sideInset - this.getPaddingLeft()) + this.size, this.size);
        this.setMaxLines(1);
        this.setLines(1);
        this.setSingleLine();
        this.setEllipsize(TextUtils.TruncateAt.END);
        this.setCompoundDrawablePadding(this.compoundPadding);
        // A fresh LabelDrawable is set so its intrinsic size is read with the current iconSize,
        // insets and padding.
        this.setCompoundDrawablesWithIntrinsicBounds(null, new LabelDrawable(this, (byte) 0), null, null);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    /**
     * Copies size into iconSize and invalidates only when they differ, so calling it repeatedly
     * costs nothing.
     */
    private void updateGridSize() {
        int newSize = this.size;
        if (this.iconSize != newSize) {
            this.iconSize = newSize;
            this.invalidate();
        }
    }

    protected abstract void updateText();

    protected abstract void drawIcon(Canvas canvas, Rect rect);

    protected abstract void loadIcon(boolean refresh);

    protected abstract void animateSelection(boolean selected, boolean animate);

    public final void setSelectedState(boolean selected, boolean animate) {
        this.animateSelection(selected, animate);
    }

    /**
     * Re-reads the icon size and paddings from resources, then rebuilds the bounds and the
     * compound drawable; sideInset is final and keeps its constructor value.
     */
    public void refreshDimens() {
        this.size = FavoriteViewFactory.getSmallIconSize(this.getResources());
        this.updateGridSize();
        int padding = this.getResources().getDimensionPixelSize(R.dimen.favorite_label_view_padding);
        this.setPadding(padding,
                this.getResources().getDimensionPixelSize(R.dimen.favorite_label_view_padding_top),
                padding,
                this.getResources().getDimensionPixelSize(R.dimen.favorite_label_view_padding_bottom));
        this.iconBounds = new Rect(this.sideInset - this.getPaddingLeft(), 0,
                (this.sideInset - this.getPaddingLeft()) + this.size, this.size);
        this.setCompoundDrawablesWithIntrinsicBounds(null, new LabelDrawable(this, (byte) 0), null, null);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return false;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        // Reports the first line's width when a layout exists, otherwise the default range.
        return this.getLayout() != null ? (int) this.getLayout().getLineWidth(0) : super.computeHorizontalScrollRange();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Keeps the overlay's state matching the view's state, then redraws so state changes show
        // at once.
        this.stateDrawable.setState(this.getDrawableState());
        this.invalidate();
    }

    @Override
    public final void refreshDrawables() {
        this.refreshDrawableState();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.updateGridSize();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (FeatureFlags.isNightMode()) {
            // Reserves room for the extra states before they are merged in.
            int[] state = super.onCreateDrawableState(extraSpace + EXTRA_DRAWABLE_STATES.length);
            mergeDrawableStates(state, EXTRA_DRAWABLE_STATES);
            return state;
        }
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a changed frame triggers a size sync and a non-forced icon load.
        if (changed) {
            this.updateGridSize();
            this.loadIcon(false);
        }
    }
}
