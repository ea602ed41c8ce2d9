/*
 * Draws a drawable supplied by the subclass, centred in the icon rect, then the shared shadow over
 * the whole rect. Text update, icon loading and selection animation do nothing here and are final,
 * so subclasses cannot override them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class FavoriteIconView extends FavoriteLabelView
{
	public FavoriteIconView(Context context)
	{
		super(context);
	}

	@Override
	protected final void updateText()
	{
	}

	@Override
	protected void drawIcon(Canvas canvas, Rect rect)
	{
		Drawable drawable = this.getDrawable();
		// Example: a rect 100 px wide at left 0 and a 40 px drawable translate by 30. save and
		// restore keep this offset out of the shadow call.
		canvas.save();
		canvas.translate(rect.left + (rect.width() - drawable.getIntrinsicWidth()) / 2.0f,
				rect.top + (rect.height() - drawable.getIntrinsicHeight()) / 2.0f);
		drawable.draw(canvas);
		canvas.restore();
		FavoriteDrawables.drawShadow(this, canvas, rect.left, rect.top, rect.right, rect.bottom);
	}

	@Override
	protected final void loadIcon(boolean refresh)
	{
	}

	@Override
	protected final void animateSelection(boolean selected, boolean animate)
	{
	}

	protected abstract Drawable getDrawable();
}
