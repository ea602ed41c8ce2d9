/*
 * Shows the RSS feeds button: an overlay drawable filling the icon rect, a smaller RSS icon
 * centred over it, and a fixed title.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.opera.android.R;

public final class RssButtonView extends FavoriteIconView
{
	private final SizedIconDrawable icon;
	private final Drawable overlay;

	public RssButtonView(Context context)
	{
		super(context);
		this.icon = (SizedIconDrawable) DrawableUtils.getIcon(context, R.string.icon_rss);
		int iconSize = ServiceLocator.getResources().getDimensionPixelSize(R.dimen.mini_icon_size);
		int fixedSize = (int) (iconSize * 0.60845065F);
		// give the icon the same size parity as its container so it centers evenly
		if ((iconSize % 2) == 0) {
			// Example: an icon size of 22 gives 13, which is odd, so it drops to 12; 24 gives 14,
			// which is kept.
			if ((fixedSize % 2) != 0) {
				--fixedSize;
			}
		} else if ((fixedSize % 2) == 0) {
			--fixedSize;
		}
		// The icon is mutated before resizing so that the new size does not reach other users of
		// the same drawable state.
		this.icon.mutate();
		this.icon.setIconSize((float) fixedSize);
		overlay = ResourceUtils.getDrawable(context, R.drawable.rss_button_overlay);
		this.setText(R.string.rss_feeds_title);
	}

	@Override
	protected final void drawIcon(Canvas canvas, Rect rect)
	{
	    // Bounds are reset only when the rect changes; the overlay is then drawn under the centred
	    // icon that super draws.
	    if (!rect.equals(overlay.getBounds()))
	    {
	    	overlay.setBounds(rect);
	    }
		overlay.draw(canvas);
		super.drawIcon(canvas, rect);
	}

	@Override
	protected final Drawable getDrawable()
	{
		return this.icon;
	}
}
