/*
 * Supplies the picture for one child cell of a folder tile: a loaded thumbnail bitmap, a generated
 * title tile, or a default background. reload picks the source from the item's thumbnail path, and
 * onBitmapLoaded handles the async result. Changes invalidate the owning FolderView, which draws
 * thumbnail when it is set and label otherwise. The object listens to its item from construction
 * until detach, which must be called before it is dropped.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.opera.android.R;
import com.opera.android.favorites.FavoriteManager;

import java.io.File;

final class FolderThumbnail extends ThumbnailCallback implements FavoriteModelListener
{
	public final FavoriteItem item;
	final FolderView owner;
	Bitmap thumbnail;
	TileIcon label;
	private final int size;
	private ThumbnailRequest loadRequest;
	/**
	 * The URL the current label was built for; updateLabel skips rebuilding while it is unchanged.
	 */
	private String loadedPath;
	/**
	 * Starts at 0, so the first reload with a nonzero size always starts a load.
	 */
	private int loadedSize;

	public FolderThumbnail(FolderView owner, FavoriteItem item, int size)
	{
		super();
		this.owner = owner;
		this.item = item;
		this.size = size;
		this.item.addModelListener(this);
	}

	private void updateLabel()
	{
		String url = this.item.getUrl();
		if (!TextUtils.equals(this.loadedPath, url)) {
			TileIconParams params = new TileIconParams(this.owner.getContext(), url);
			this.loadedPath = url;
			this.label = FavoriteDrawables.createTitleDrawable(this.owner.getContext(), this.size, this.size, params.backgroundColor, TileIconFactory.forUrl(this.owner.getContext(), url), true);
			// Clearing the thumbnail here makes the owner draw the new label instead.
			this.cancelLoad();
			this.owner.invalidate();
		}
	}

	private void loadDefaultThumbnail()
	{
		this.cancelLoad();
		// Decoded at raw resource size in RGB_565 and then scaled to the cell; the unscaled copy
		// is recycled only when scaling produced a new bitmap.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		Resources resources = this.owner.getContext().getResources();
		FavoriteManager.getInstance();
		Bitmap bitmap = BitmapFactory.decodeResource(resources, R.drawable.folder_thumbnail_background, options);
		if (bitmap != null) {
			this.thumbnail = Bitmap.createScaledBitmap(bitmap, this.size, this.size, true);
			if (this.thumbnail != bitmap) {
				bitmap.recycle();
			}
		}
		this.owner.invalidate();
	}

	private void cancelLoad()
	{
		// Also clears thumbnail, so the owner shows the label or an empty cell until a new bitmap
		// arrives.
		if (this.loadRequest != null) {
			ThumbnailLoader.cancel(this.loadRequest);
			this.loadRequest = null;
		}
		this.thumbnail = null;
	}

	public final void detach()
	{
		this.item.removeModelListener(this);
		this.cancelLoad();
		this.label = null;
		this.loadedPath = null;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap, boolean is_thumbnail)
	{
		this.loadRequest = null;
		this.thumbnail = bitmap;
		// A failed load falls back the same way as an empty path: a title tile for default-titled
		// items, the background image for the rest.
		if (this.thumbnail == null) {
			if (this.item.hasDefaultTitle()) {
				this.updateLabel();
			} else {
				this.loadDefaultThumbnail();
			}
		}
		this.owner.invalidate();
	}

	@Override
	public final void onItemChanged(FavoriteItem item, int eventCode)
	{
		if (eventCode == FavoriteEvents.PATH_CHANGED || eventCode == FavoriteEvents.THUMBNAIL_CHANGED) {
			this.reload(true);
		}
	}

	public final void reload(boolean forceRefresh)
	{
		String path = this.item.getThumbnailPath();
		if (!TextUtils.isEmpty(path)) {
			File file = new File(path);
			// an empty file marks a missing thumbnail
			if (file.exists() && file.length() == 0L) {
				this.updateLabel();
			} else if (forceRefresh || this.loadedSize != this.size) {
				this.loadedSize = this.size;
				this.cancelLoad();
				this.loadRequest = ThumbnailLoader.load(ServiceLocator.getAppContext(), path, this.size, this.size, 56, this);
			}
		} else if (this.item.hasDefaultTitle()) {
			this.updateLabel();
		} else {
			this.loadDefaultThumbnail();
		}
	}
}
