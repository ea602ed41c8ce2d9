package com.opera.android.custom_views;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import unnamed.DensityUtils;
import unnamed.LayoutFillState;

/**
 * Lays out items in a single vertical column, measured by view type, within a band that reaches
 * half a screen above and below the visible area.
 */
public class RecommendationsLayoutManager extends RecyclerView.LayoutManager {

	/**
	 * Read once at construction from the display metrics; the layout band is derived from it.
	 */
	private final int screenHeight;

	/**
	 * Layout state reused by every layout pass
	 */
	private final LayoutFillState layoutState;

	/**
	 * The current adapter, or {@code null} if there's no adapter set
	 */
	private RecyclerView.Adapter<?> adapter;

	/**
	 * The current vertical scroll offset; never negative
	 */
	private int scrollOffset;

	/**
	 * Whether a scroll happened since the last reset
	 */
	private boolean scrolled;

	/**
	 * Cached item heights including margins, keyed by view type
	 */
	private final SparseIntArray heightCache = new SparseIntArray();

	public RecommendationsLayoutManager() {
		DensityUtils.ensureInitialized();
		screenHeight = DensityUtils.displayMetrics.heightPixels;
		layoutState = new LayoutFillState(this, (byte) 0);
	}

	@Override
	public boolean canScrollVertically() {
		return true;
	}

	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(
				RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public boolean isAutoMeasureEnabled() {
		return false;
	}

	@Override
	public void onAdapterChanged(final RecyclerView.Adapter oldAdapter, final RecyclerView.Adapter newAdapter) {
		adapter = newAdapter;
		resetScroll();
	}

	@Override
	public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
		// Pre-layout passes are skipped, so item change animations get no pre-layout from here.
		if (state.isPreLayout()) {
			return;
		}

		if (getItemCount() == 0) {
			detachAndScrapAttachedViews(recycler);
		} else {
			detachAndScrapAttachedViews(recycler);
			fillVisibleItems(recycler);
			layoutState.fill(recycler, state);
			removeOffscreenViews(recycler);
		}
	}

	@Override
	public void onMeasure(final RecyclerView.Recycler recycler, final RecyclerView.State state,
	                      final int widthSpec, final int heightSpec) {
		final int width = resolveMeasureSpec(widthSpec, 0);
		if (adapter == null) {
			setMeasuredDimension(width, resolveMeasureSpec(heightSpec, 0));
		} else {
			int height = 0;

			// The measured height is the sum of the cached per-type heights of all items, with
			// margins.
			for (int i = 0; i < adapter.getItemCount(); i++) {
				final int viewType = adapter.getItemViewType(i);
				height += measureItemHeight(recycler, viewType, i);
			}

			setMeasuredDimension(width, resolveMeasureSpec(heightSpec, height));
		}
	}

	@Override
	public void scrollToPosition(final int position) {
		super.scrollToPosition(position);

		// Only a jump to the top resets the offset; other positions leave the tracked offset
		// unchanged.
		if (position == 0) {
			resetScroll();
		}
	}

	@Override
	public int scrollVerticallyBy(final int dy, final RecyclerView.Recycler recycler,
	                              final RecyclerView.State state) {
		// The offset never goes below zero nor past the end of the content
		int contentHeight = 0;
		for (int j = 0; j < adapter.getItemCount(); j++) {
			contentHeight += measureItemHeight(recycler, adapter.getItemViewType(j), j);
		}
		final int offset = Math.max(0, Math.min(scrollOffset + dy, contentHeight - getHeight()));
		final int yDelta = offset - scrollOffset;
		scrollOffset = offset;
		scrolled = true;

		// Back at the top, the children are rebuilt from item zero rather than extended from an
		// edge.
		if (scrollOffset == 0) {
			detachAndScrapAttachedViews(recycler);
			fillVisibleItems(recycler);
		} else if (yDelta == 0) {
			// We can't scroll anywhere
			return yDelta;
		} else {
			layoutState.direction = yDelta > 0 ? 1 : -1;

			final View edgeChild = getEdgeChild(layoutState.direction);

			if (edgeChild != null) {
				final RecyclerView.LayoutParams layoutParams =
						(RecyclerView.LayoutParams) edgeChild.getLayoutParams();
				// The fill continues at the item next to the edge child in the scroll direction.
				layoutState.position = layoutParams.getViewAdapterPosition()
						+ layoutState.direction;
				int i = layoutState.position;

				if (layoutState.direction == 1) {
					// Scrolling down: continue below the last child
					layoutState.offset = getDecoratedBottom(edgeChild) + layoutParams.bottomMargin;
					int h = 0;

					// Skips items whose tops stay above the band, so a fast fling does not create
					// views that would be dropped at once.
					for (; i < adapter.getItemCount() && layoutState.offset + h < getViewportTop(); i++) {
						layoutState.offset += h;
						final int viewType = adapter.getItemViewType(i);
						h = measureItemHeight(recycler, viewType, i);

						layoutState.position = i;
					}

					layoutState.available = getViewportBottom() - layoutState.offset;
				} else {
					// Scrolling up: continue above the first child
					layoutState.offset = getDecoratedTop(edgeChild) - layoutParams.topMargin;
					int h = 0;

					// The loop stops at position 1, so item 0 is never measured in this walk.
					for (; i > 0 && layoutState.offset - h > getViewportBottom(); i--) {
						layoutState.offset -= h;
						final int viewType = adapter.getItemViewType(i);
						h = measureItemHeight(recycler, viewType, i);

						layoutState.position = i;
					}

					layoutState.available = layoutState.offset - getViewportTop();
				}
			}
		}

		// Views are pruned before the fill, so the fill sees the edge children that are still in
		// the band.
		removeOffscreenViews(recycler);
		layoutState.fill(recycler, state);
		return yDelta;
	}

	/**
	 * Sets up the layout state to continue below the last child, or, without children, from the first item that
	 * reaches the top of the viewport
	 */
	private void fillVisibleItems(final RecyclerView.Recycler recycler) {
		layoutState.direction = 1;
		// Without children the whole band is available, starting from its top.
		layoutState.available = getViewportBottom() - getViewportTop();
		final View edgeChild = getEdgeChild(layoutState.direction);

		if (edgeChild != null) {
			final RecyclerView.LayoutParams layoutParams =
					(RecyclerView.LayoutParams) edgeChild.getLayoutParams();

			layoutState.position = layoutParams.getViewAdapterPosition() + layoutState.direction;
			layoutState.offset = getDecoratedBottom(edgeChild) + layoutParams.bottomMargin;
			layoutState.available = getViewportBottom() - layoutState.offset;
		} else {
			int y = 0;

			// Skip the items that end above the top of the viewport
			int i = 0;

			// Sums heights until the running total reaches the band top; the position left over is
			// the first item to lay out.
			for (; i < adapter.getItemCount() && y < getViewportTop(); i++) {
				final int viewType = adapter.getItemViewType(i);
				y += measureItemHeight(recycler, viewType, i);
			}

			layoutState.offset = y;
			layoutState.position = i;
		}
	}

	/**
	 * Scans through all of the currently attached views (as in child views) and removes the ones that are completely
	 * outside of the viewport
	 */
	private void removeOffscreenViews(final RecyclerView.Recycler recycler) {
		int size = getChildCount();
		getItemCount();

		int i = 0;
		// The size > 1 guard always leaves at least one child, so a later scroll still has an edge
		// child to continue from.
		while (i < size && size > 1) {
			final View view = getChildAt(i);

			final RecyclerView.LayoutParams layoutParams =
					(RecyclerView.LayoutParams) view.getLayoutParams();
			final int adapterPosition = layoutParams.getViewAdapterPosition();
			final int top = getDecoratedTop(view);
			final int bot = getDecoratedBottom(view);

			// Only keep the views that overlap the viewport
			if (getDecoratedTop(view) > getViewportBottom() ||
					getDecoratedBottom(view) < getViewportTop()) {
				removeAndRecycleView(view, recycler);

				// We're removing views one by one so the positions naturally change after each removal
				size--;
			} else {
				i++;
			}
		}
	}

	private int getViewportTop() {
		// Half a screen above the scroll offset
		return scrollOffset - screenHeight / 2;
	}

	private int getViewportBottom() {
		return scrollOffset + screenHeight + screenHeight / 2;
	}

	/**
	 * Resets the vertical scroll offset and the scrolled flag
	 */
	private void resetScroll() {
		scrollOffset = 0;
		scrolled = false;
	}

	/**
	 * Returns the height of the specified item view (must belong to the current adapter data set)
	 *
	 * @return the item view's height in pixels including its margins
	 */
	private int measureItemHeight(final RecyclerView.Recycler recycler, final int viewType,
	                              final int position) {
		// The sentinel marks a view type not measured yet; a real cached height equal to it would
		// be measured again each time.
		int elementHeight = heightCache.get(viewType, 0xDEADBEEF);

		if (elementHeight == 0xDEADBEEF) {
			// The view is added only for measuring and then scrapped, so it never stays attached
			// as a child.
			final View view = recycler.getViewForPosition(position);
			addView(view);
			final RecyclerView.LayoutParams layoutParams =
					(RecyclerView.LayoutParams) view.getLayoutParams();

			measureChildWithMargins(view, 0, 0);
			final int h = getDecoratedMeasuredHeight(view);
			elementHeight = h + layoutParams.topMargin + layoutParams.bottomMargin;
			detachAndScrapView(view, recycler);
			// Every item of one view type is assumed to share this height, so types must not vary
			// in size.
			heightCache.put(viewType, elementHeight);
		}

		return elementHeight;
	}

	/**
	 * Returns the first or last child depending on {@code dir}, or {@code null} if there are no child views yet
	 *
	 * @param dir -1 or 1 for first and last respectively
	 */
	private View getEdgeChild(final int dir) {
		return dir == 1 ? getChildAt(getChildCount() - 1) : getChildAt(0);
	}


	/**
	 * UNSPECIFIED gives the requested size, AT_MOST caps it and EXACTLY ignores it.
	 */
	private static int resolveMeasureSpec(final int spec, final int size) {
		final int specSize = View.MeasureSpec.getSize(spec);
		final int specMode = View.MeasureSpec.getMode(spec);

		switch (specMode) {
			case View.MeasureSpec.AT_MOST:
				return Math.min(size, specSize);
			case View.MeasureSpec.EXACTLY:
				return specSize;
		}

		return size;
	}
}
