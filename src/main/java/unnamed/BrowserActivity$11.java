/*
 * Receives a page icon bitmap and creates a shortcut for the captured title and URL, scaling the
 * icon first.
 */
package unnamed;

import android.graphics.Bitmap;

final class BrowserActivity$11 implements BitmapCallback {
	
	public final void onBitmapReady(Bitmap bitmap)
	{
		Bitmap scaledBitmap;
		// A null bitmap skips scaling, and a null result falls back to createShortcutWithIcon, so
		// a shortcut is made in either case.
		if (bitmap != null)
        {
            scaledBitmap = BitmapUtils.scale(bitmap, scale, 0);
        }
		else
        {
		    scaledBitmap = null;
        }
		if (scaledBitmap != null)
			activity.createShortcut(title, url, scaledBitmap);
		else
			activity.createShortcutWithIcon(title, url);
	}

	final BrowserActivity activity;
	final float scale;
	final String url;
	final String title;
	
	BrowserActivity$11(BrowserActivity browserActivity, float scale, String url, String title)
	{
		activity = browserActivity;
		this.scale = scale;
		this.url = url;
		this.title = title;
	}
}
