/*
 * Drives one RecyclerView fill pass. The layout manager sets position, direction, offset and
 * available, then calls fill. fill stacks full-width children and leaves the fields where the next
 * pass continues.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Where a layout pass of the recommendations list goes on: the next adapter position, the
 * direction (1 down, -1 up), the edge offset and the room left. fill lays items out from there
 * until the room is used or the items run out.
 */
public final class LayoutFillState {
    private final RecyclerView.LayoutManager manager;
    public int position;
    public int direction = 1;
    public int offset;
    public int available;

    public LayoutFillState(RecyclerView.LayoutManager manager, byte unused) {
        this.manager = manager;
    }

    public void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int left = manager.getPaddingLeft();
        int right = manager.getWidth() - manager.getPaddingRight();
        // Stops once available drops to zero or below. The last child can overhang the edge, since
        // its whole height is subtracted.
        while (available > 0 && position >= 0 && position < state.getItemCount()) {
            View view = recycler.getViewForPosition(position);
            if (direction == 1) {
                manager.addView(view);
            } else {
                // Filling upward inserts at index 0, so the child order stays top to bottom.
                manager.addView(view, 0);
            }
            manager.measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int height = manager.getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            // Going up, offset 500 and height 120 place the child from 380 to 500 and move offset
            // to 380. Going down, the child spans 500 to 620 and offset becomes 620.
            int top = direction == 1 ? offset : offset - height;
            manager.layoutDecoratedWithMargins(view, left, top, right, top + height);
            offset += direction * height;
            available -= height;
            position += direction;
        }
    }
}
