/*
 * Shared helpers that build tiles and highlights and draw shadows, all sized from one
 * corner-radius dimension cached in a static field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.opera.android.R;

final class FavoriteDrawables
{
	/**
	 * Stays null until the first getShadowRadius call.
	 */
	private static Float cachedDimension;

	static {
		cachedDimension = null;
	}

	/**
	 * A null bitmap passes through as null. Small thumbnails use a quarter of the radius, so 8 px
	 * becomes 2 px.
	 */
	static Bitmap addShadowBitmap(Context context, Bitmap bitmap, boolean small)
	{
		return bitmap == null ? null : ShadowUtils.addShadow(bitmap, getShadowRadius(context) / (small ? 4.0f : 1.0f), 855638016);
	}

	static Drawable createHighlight(Rect bounds, Context context)
	{
		return new HighlightDrawable(bounds, context);
	}

	static TileIcon createTitleDrawable(Context context, int width, int height, int bgColor, TileIconFactory factory, boolean isLong)
	{
		return new TileIcon(context, width, height, getShadowRadius(context) / (isLong ? 4.0f : 1.0f), bgColor, factory);
	}

	/**
	 * Draws only for FavoriteIconView instances; any other label view gets no shadow.
	 */
	static void drawShadow(FavoriteLabelView labelView, Canvas canvas, float left, float top, float right, float bottom)
	{
		if ((labelView instanceof FavoriteIconView)) {
			ShadowUtils.drawShadow(canvas, left, top, right, bottom, FavoriteDrawables.getShadowRadius(labelView.getContext()), 855638016, 1, null);
		}
	}

	/**
	 * Reads the dimension from the first context passed and returns that same value on every later
	 * call, whatever context is given. It is synchronized so that two first calls cannot both fill
	 * the cache.
	 */
	static synchronized float getShadowRadius(Context context)
	{
		if (FavoriteDrawables.cachedDimension == null) {
			FavoriteDrawables.cachedDimension = Float.valueOf(context.getResources().getDimension(R.dimen.favorite_corner_radius));
		}
		return FavoriteDrawables.cachedDimension.floatValue();
	}
}
