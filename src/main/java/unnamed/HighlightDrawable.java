/*
 * A drawable that draws a shadow over the rect given at construction, at the radius
 * FavoriteDrawables caches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

final class HighlightDrawable extends Drawable
{
	private final float shadowRadius;
	private Rect bounds;

	HighlightDrawable(Rect rect, Context context)
	{
		this.setBounds(rect);
		// The radius is read once, at construction.
		this.shadowRadius = FavoriteDrawables.getShadowRadius(context);
		// Keeps the Rect passed in by reference, and draw reads this field. Later changes to that
		// Rect move the drawing; setBounds calls do not.
		this.bounds = rect;
	}

	@Override
	public final void draw(Canvas canvas)
	{
		ShadowUtils.drawShadow(canvas, this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom, this.shadowRadius, 855638016, 1, Integer.valueOf(-1));
	}

	@Override
	public final int getOpacity()
	{
		return 0;
	}

	@Override
	public final void setAlpha(int n)
	{
	}

	@Override
	public final void setColorFilter(ColorFilter colorFilter)
	{
	}
}
