/*
 * Draws a folder tile as a 2x2 preview of its first four children, with a highlight that scales up
 * when the tile is selected. setFolder attaches the view as a model listener and builds one
 * FolderThumbnail per shown child. Add, move and remove events rebuild them, and title events redo
 * the label. Thumbnails are kept under keys 0 to n-1 in child order, which drawIcon relies on when
 * it reads by key up to the array size. Passing null detaches every thumbnail.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import com.opera.android.R;

public final class FolderView extends FavoriteLabelView implements ValueAnimator.AnimatorUpdateListener, FavoriteModelListener
{
	public FavoriteFolder folder;
	public SparseArray<FolderThumbnail> thumbnails;
	/**
	 * Null until the first animateSelection, so no highlight is drawn before then.
	 */
	private ValueAnimator animator;
	private final Drawable backgroundDrawable;
	private final int animDuration;
	private final int margin;
	private final int spacing;
	private int thumbSize;

	public FolderView(Context context)
	{
		super(context);
		this.thumbnails = new SparseArray<>(4);
		this.margin = this.getResources().getDimensionPixelSize(R.dimen.folder_margin);
		this.spacing = this.getResources().getDimensionPixelSize(R.dimen.folder_spacing);
		// Two thumbnails and one gap fill the width inside the margins. Example: size 100, margin
		// 10 and spacing 4 give (100 - 20 - 4) / 2 = 38.
		this.thumbSize = (this.size - this.margin * 2 - this.spacing * (2 - 1)) / 2;
		this.backgroundDrawable = FavoriteDrawables.createHighlight(this.iconBounds, context);
		this.animDuration = getResources().getInteger(R.integer.folder_anim_duration);
	}

	private void updateThumbnails(boolean refresh)
	{
		int i;
		FavoriteItem item;
		FolderThumbnail thumb;
		for (i = 0; i < 2 * 2 && i < this.folder.size(); ++i) {
			item = this.folder.getItemAt(i);
			thumb = this.thumbnails.get(i);
			// A slot keeps its thumbnail while the same item stays there. Otherwise the old one is
			// detached so it stops listening, and a new one is made at the current thumbSize.
			if (thumb == null || item != thumb.item) {
				if (thumb != null) {
					thumb.detach();
				}
				this.thumbnails.put(i, new FolderThumbnail(this, item, this.thumbSize));
			}
			// Every shown thumbnail is reloaded; with refresh false, a loaded bitmap of the same
			// size is kept.
			this.thumbnails.get(i).reload(refresh);
		}
		// Removing at index i shifts the later entries down, so the loop keeps removing until only
		// i slots remain.
		while (i < this.thumbnails.size()) {
			this.thumbnails.valueAt(i).detach();
			this.thumbnails.removeAt(i);
		}
	    this.invalidate();
	}

	@Override
	protected final void updateText()
	{
		if (this.folder.hasDefaultTitle() && TextUtils.isEmpty(this.folder.getTitle())) {
			this.setText(R.string.folder_default_title);
		} else {
			this.setText(this.folder.getTitle());
		}
	}

	@Override
	protected final void drawIcon(Canvas canvas, Rect bounds)
	{
		if (this.animator != null) {
			if (!bounds.equals(this.backgroundDrawable.getBounds())) {
				this.backgroundDrawable.setBounds(bounds);
			}
			float scaleFactor = (float) this.animator.getAnimatedValue();
			// The animated value is the scale, running up to 1.15 when selected, and it scales
			// about the centre of the bounds.
			if (scaleFactor > 0.0f) {
				int saved = canvas.save();
				canvas.scale(scaleFactor, scaleFactor, bounds.exactCenterX(), bounds.exactCenterY());
				this.backgroundDrawable.draw(canvas);
				canvas.restoreToCount(saved);
			}
		}
		int saved;
		int column;
		int row;
		int x;
		int y;
		// child thumbnails are laid out in a 2x2 grid
		for (int i = 0; i < this.thumbnails.size(); ++i) {
			row = i / 2;
			column = i % 2;
			// Example: with margin 10, thumbSize 38 and spacing 4, index 3 is row 1, column 1, at
			// 52 from both the left and the top.
			x = bounds.left + this.margin + column * (this.thumbSize + this.spacing);
			y = bounds.top + this.margin + row * (this.thumbSize + this.spacing);
			saved = canvas.save();
			canvas.translate((float) x, (float) y);
			FolderThumbnail thumb = this.thumbnails.get(i);
			// A bitmap wins over a label; a thumbnail with neither leaves its cell empty.
			if (thumb.thumbnail != null) {
				canvas.drawBitmap(FavoriteDrawables.addShadowBitmap(thumb.owner.getContext(), thumb.thumbnail, true), 0.0f, 0.0f, null);
			} else if (thumb.label != null) {
				thumb.label.draw(canvas);
			}
			FavoriteDrawables.drawShadow(this, canvas, 0.0f, 0.0f, this.thumbSize, this.thumbSize);
			canvas.restoreToCount(saved);
		}
	}

	@Override
	public final void onItemChanged(FavoriteItem item, int n)
	{
		if (n == FavoriteEvents.TITLE_CHANGED) {
			this.updateText();
		} else if (n == FavoriteEvents.ADDED || n == FavoriteEvents.MOVED || n == FavoriteEvents.REMOVED) {
			this.updateThumbnails(true);
		}
	}

	public final void setFolder(FavoriteFolder folder)
	{
		// Setting the same folder again does nothing, not even a refresh.
		if (this.folder != folder) {
			if (this.folder != null) {
				this.folder.removeModelListener(this);
			}
			if ((this.folder = folder) != null) {
				this.folder.addModelListener(this);
			}
			if (this.folder != null) {
				this.updateThumbnails(true);
				this.updateText();
			} else if (this.thumbnails.size() > 0) {
				// Thumbnails are detached before clearing so they stop listening to their items.
				for (int i = 0; i < this.thumbnails.size(); ++i) {
					this.thumbnails.get(i).detach();
				}
				this.thumbnails.clear();
			}
			this.invalidate();
		}
	}

	@Override
	public final void loadIcon(boolean refresh)
	{
		this.updateThumbnails(refresh);
	}

	@Override
	protected final void animateSelection(boolean selected, boolean animate)
	{
		float scaleFactor;
		// Starts from the running animation's current scale, so a reversed selection continues
		// smoothly. The old animator loses this listener so it stops invalidating.
		if (this.animator != null) {
			scaleFactor = (float) this.animator.getAnimatedValue();
			this.animator.cancel();
			this.animator.removeUpdateListener(this);
		} else {
			// With no earlier animator, start from the opposite end: 1.0 when selecting, 1.15 when
			// deselecting.
			scaleFactor = selected ? 1.0f : 1.15f;
		}
		this.animator = ValueAnimator.ofFloat(scaleFactor, selected ? 1.15f : 1.0f);
		this.animator.setDuration(this.animDuration);
		this.animator.addUpdateListener(this);
		this.animator.start();
		// end() jumps straight to the target scale, so the non-animated case still leaves an
		// animator holding the final value for drawIcon.
		if (!animate) {
			this.animator.end();
		}
		this.invalidate();
	}

	@Override
	public final void refreshDimens()
	{
		super.refreshDimens();
		// Recomputed after the size refresh; thumbnails already made keep the size they were built
		// with until they are replaced.
		this.thumbSize = (this.size - this.margin * 2 - this.spacing * (2 - 1)) / 2;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator valueAnimator)
	{
		this.invalidate();
	}
}
