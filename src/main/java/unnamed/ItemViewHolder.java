/*
 * View holder for a single favorite tile, adding nothing to BaseViewHolder.
 */
package unnamed;

import android.view.View;

/**
 * Holds one favorite tile of the grid.
 */
public final class ItemViewHolder extends BaseViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
