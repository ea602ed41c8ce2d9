/*
 * Declares the grid's click and position hooks and derives canMoveTo from them.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter of a paged favorites grid. The last cell may be the plus button, which is never moved
 * or dropped on.
 */
public abstract class GridBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** Called when the cell at position i is tapped. */
    public abstract void onItemClick(BaseViewHolder viewHolder, int i);

    public abstract boolean isPlusButtonPosition(int i);

    public abstract int getLastPosition();

    /** Whether a dragged cell may be placed at position i. */
    public boolean canMoveTo(int i) {
        // For example, with last position 5 and the plus button there, 3 is allowed but 5, 6 and
        // -1 are not.
        return i >= 0 && i <= getLastPosition() && !isPlusButtonPosition(i);
    }
}
