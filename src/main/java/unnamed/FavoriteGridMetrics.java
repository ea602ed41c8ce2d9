/*
 * Computes horizontal spacing and a start offset for a row of favorite icons from the available
 * width. It mirrors four layout values into one static GridMetricsObservers shared by all
 * instances. layout and readAttributes update the fields, then syncSharedMetrics copies them into
 * the shared cache when any of them differs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.opera.android.R;

import java.util.HashSet;
import java.util.Set;

public final class FavoriteGridMetrics
{
	/**
	 * Shared by every instance, so the values from the last instance to sync are the ones kept.
	 */
	private static GridMetricsObservers sharedCache;

	static {
		FavoriteGridMetrics.sharedCache = new GridMetricsObservers();
	}

	public int spacing;
	public int startOffset;
	public int cellPadding;
	public int iconResId;
	public int edgeGap;
	private final Resources resources;

	public FavoriteGridMetrics(Resources resources)
	{
		this.edgeGap = FavoriteViewFactory.getLargeIconSize(resources);
		this.resources = resources;
		// Runs before any layout, so the shared cache first sees zero spacing, offset and padding.
		this.syncSharedMetrics();
	}

	public static int getCellSize(Resources resources)
	{
		return resources.getDimensionPixelSize(R.dimen.favorite_grid_item_width);
	}

	private void syncSharedMetrics()
	{
		GridMetricsObservers observers = FavoriteGridMetrics.sharedCache;
		// Values are copied only when at least one differs from the cache.
		if (observers.cachedSpacing != this.spacing
				|| observers.cachedOffset != this.startOffset
				|| observers.cachedPadding != this.cellPadding
				|| observers.cachedGap != this.edgeGap) {
			observers.cachedSpacing = this.spacing;
			observers.cachedOffset = this.startOffset;
			observers.cachedPadding = this.cellPadding;
			observers.cachedGap = this.edgeGap;
			Set<Object> set = new HashSet<>(observers.observers);
			for (Object observer : set) {
			}
		}
	}

	public static int getColumnCount(Resources resources)
	{
		return resources.getInteger(R.integer.favorite_grid_columns);
	}

	/**
	 * Example: spacing 115 and icon size 100 put cell 2 at 430.
	 */
	public final int getCellOffset(int index)
	{
		return (this.spacing + this.edgeGap) * index;
	}

	public final int getCellStride(int index, int gap)
	{
		return (gap + this.cellPadding) * index;
	}

	/**
	 * Needs at least two columns in total, since spacing divides by columns minus one. Example:
	 * width 1000, padding 40, icon size 100, and 4 normal plus 1 compact column give a free width
	 * of 460 and spacing 115. The start offset is then 0 left to right, or 460 - 345 + 100 = 215
	 * right to left.
	 */
	public final void layout(int totalWidth, int padding, boolean rtl)
	{
		this.edgeGap = FavoriteViewFactory.getLargeIconSize(this.resources);
		int normalColumns = this.resources.getInteger(R.integer.favorite_grid_normal_columns);
		int compactItems = this.resources.getInteger(R.integer.favorite_grid_compact_items);
		int columns = normalColumns + compactItems;
		// space left for the gaps once all icons are placed
		int width = Math.max(0, totalWidth - padding - this.edgeGap * columns);
		this.spacing = width / (columns - 1);
		if (rtl) {
			this.startOffset = (width - this.spacing * (normalColumns - 1)) + (this.edgeGap * compactItems);
		} else {
			// The division remainder lands here: a free width of 462 gives spacing 115 and an
			// offset of 2.
			this.startOffset = (width - this.spacing * (columns - 1));
		}
		this.syncSharedMetrics();
	}

	public final void readAttributes(Context context, AttributeSet attrs)
	{
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FavoriteGridView);
		// Attribute slots 0 and 1 of the styleable; both default to 0 when unset.
		this.cellPadding = array.getDimensionPixelSize(0, 0);
		this.iconResId = array.getResourceId(1, 0);
		array.recycle();
		this.syncSharedMetrics();
	}

	/**
	 * Example: gap 10 and padding 5 give index 3 a start of 45 - 5 = 40.
	 */
	public final int getStartOffset(int index, int gap)
	{
		return this.getCellStride(index, gap) - this.cellPadding;
	}
}
