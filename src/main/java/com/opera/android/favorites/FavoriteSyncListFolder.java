/*
 * A View that shows up to four children of one favorites folder as a 2x2 grid of squares.
 * setFolder makes it the folder's listener, and onLayout sets the cell size. updateCells keeps one
 * cell per shown child in cellViews, and onDraw paints those cells. Cells are first built once a
 * layout gives a positive size.
 */
package com.opera.android.favorites;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.opera.android.R;
import unnamed.FavoriteEvents;
import unnamed.FavoriteFolder;
import unnamed.FavoriteItem;
import unnamed.FavoriteModelListener;
import unnamed.SyncFolderLabel;

public class FavoriteSyncListFolder extends View implements FavoriteModelListener {

	private int cellSize;
	private final int spacing = getResources().getDimensionPixelSize(R.dimen.sync_folder_spacing);
	private FavoriteFolder folder;
	/**
	 * Keyed by grid slot 0 to 3; slot i holds the cell for the folder's child i.
	 */
	private SparseArray<SyncFolderLabel> cellViews = new SparseArray<>(4);

	public FavoriteSyncListFolder(Context context) {
		super(context);
	}

	public FavoriteSyncListFolder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FavoriteSyncListFolder(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public final void setFolder(FavoriteFolder favorite) {
		// Passing the current folder does nothing; otherwise the old folder stops notifying this
		// view before the new one starts.
		if (this.folder != favorite) {
			if (this.folder != null) {
				this.folder.removeListener(this);
			}

			this.folder = favorite;
			if (this.folder != null) {
				this.folder.addListener(this);
			}

			if (this.folder != null) {
				updateCells();
			} else if (this.cellViews.size() > 0) {
				for (int i = 0; i < this.cellViews.size(); i++) {
					this.cellViews.get(i).detach();
				}
				cellViews.clear();
			}

			invalidate();
		}
	}

	// Rebuilds the cells for the first four children of the folder.
	private void updateCells() {
		// Before the first layout cellSize is 0, so nothing is built; onLayout calls back here
		// once the size is known.
		if (this.cellSize > 0) {
			int i;
			for (i = 0; i < 4 && i < this.folder.size(); ++i) {
				FavoriteItem child = folder.getItemAt(i);
				SyncFolderLabel cell = this.cellViews.get(i);
				// A cell is kept only while it still shows the same item in its slot; otherwise it
				// is detached and replaced.
				if (cell == null || child != cell.favorite) {
					if (cell != null) {
						cell.detach();
					}

					this.cellViews.put(i, new SyncFolderLabel(this, child, this.cellSize));
				}

				this.cellViews.get(i).updateColor();
			}

			// Trims cells beyond the current child count; removing at index i shifts the later
			// entries down, so i is left unchanged on each pass.
			while (i < this.cellViews.size()) {
				this.cellViews.valueAt(i).detach();
				this.cellViews.removeAt(i);
			}

			this.invalidate();
		}
	}

	@Override
	public final void onFavoriteChanged(FavoriteItem favorite, int flags) {
		// Only an exact ADDED, MOVED or REMOVED value rebuilds the cells; any other flags value
		// leaves them as they are.
		if (flags == FavoriteEvents.ADDED || flags == FavoriteEvents.MOVED || flags == FavoriteEvents.REMOVED) {
			this.updateCells();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < this.cellViews.size(); ++i) {
			// Slots fill row by row: slot 3 is row 1, column 1, offset by cellSize + spacing from
			// the padding on both axes.
			int row = i / 2;
			int col = i % 2;
			int x = this.getPaddingLeft() + col * (this.cellSize + this.spacing);
			int y = this.getPaddingTop() + row * (this.cellSize + this.spacing);
			int saveCount = canvas.save();
			canvas.translate((float) x, (float) y);
			SyncFolderLabel cell = this.cellViews.get(i);
			if (cell.lastTitle != null) {
				canvas.drawRect(0.0F, 0.0F, (float) cell.index, (float) cell.index, cell.paint);
			}

			canvas.restoreToCount(saveCount);
		}

	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Two columns share the inner width less one gap: a width of 200 with no padding and
		// spacing 8 gives cells of 96.
		int width = right - left - this.getPaddingLeft() - this.getPaddingRight() - this.spacing;
		this.cellSize = width / 2;
		if (changed) {
			this.updateCells();
		}

	}
}
