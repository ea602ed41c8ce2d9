/*
 * Lays out RecyclerView children for a RecommendationsLayoutManager one after another in a
 * vertical column. The caller sets layoutDirection, position, currentOffset and remaining first.
 * fill then adds views until the space is used up or the adapter range ends. It leaves the fields
 * just past the last placed child, so a later call continues from there.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.opera.android.custom_views.RecommendationsLayoutManager;

public final class RecommendationsFiller {
    final RecommendationsLayoutManager manager;

    public int layoutDirection, position;
    public int currentOffset;
    public int remaining;

    private RecommendationsFiller(RecommendationsLayoutManager manager) {
        this.manager = manager;
    }

    public RecommendationsFiller(RecommendationsLayoutManager manager, byte ignored) {
        this(manager);
    }

    public final void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The last child may overshoot remaining, since the space is only checked before each
        // view.
        while (remaining > 0 && position >= 0 && position < state.getItemCount()) {
            View child = recycler.getViewForPosition(position);

            // direction 1 lays out towards the end, -1 towards the start
            if (layoutDirection == 1) {
                manager.addView(child);
            } else {
                // Prepending keeps the manager's child order matching adapter order when filling
                // toward the start.
                manager.addView(child, 0);
            }

            manager.measureChildWithMargins(child, 0, 0);

            int childHeight = manager.getDecoratedMeasuredHeight(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childLeft = params.leftMargin;
            int childRight = childLeft + manager.getDecoratedMeasuredWidth(child);
            int childTop, childBottom;

            if (layoutDirection == 1) {
                childTop = currentOffset + params.topMargin;
                childBottom = childTop + childHeight;
            } else {
                childBottom = currentOffset - params.bottomMargin;
                childTop = childBottom - childHeight;
            }

            // Example, going toward the start: an offset of 100 and a 50 px child with margins of
            // 5 and 5 give a child spanning 45..95 that consumes 60 and leaves the offset at 40.
            childHeight += params.topMargin + params.bottomMargin;
            manager.layoutDecorated(child, childLeft, childTop, childRight, childBottom);
            remaining -= childHeight;
            currentOffset += childHeight * layoutDirection;
            position += layoutDirection;
        }
    }

}
