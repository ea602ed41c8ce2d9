package unnamed;

import android.graphics.Bitmap;

final class BrowserActivity$11 implements BitmapCallback {
	
	public final void onBitmapReady(Bitmap bitmap)
	{
		Bitmap bitmap1;
		// Scaling only happens for a non-null bitmap, so a missing bitmap leads to the plain icon
		// shortcut.
		if (bitmap != null)
        {
		    float f = scale;
            bitmap1 = BitmapUtils.scale(bitmap, f, 0);
        }
		else
        {
		    bitmap1 = null;
        }
		// Falls back to the default icon when there is no bitmap or scaling produced none.
		if (bitmap1 != null)
			activity.createShortcut(title, url, bitmap1);
		else
			activity.createShortcutWithIcon(title, url);
	}

	final BrowserActivity activity;
	final float scale;
	final String url;
	final String title;
	
	BrowserActivity$11(BrowserActivity browseractivity, float f, String s, String s1)
	{
		activity = browseractivity;
		scale = f;
		url = s;
		title = s1;
	}
}
