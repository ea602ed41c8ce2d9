/*
 * Turns a drawable resource into a bitmap. It is either the bitmap a bitmap drawable already holds
 * or a new one rendered at the drawable's intrinsic size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

final class IconUtils {
    private IconUtils() {
    }

    /**
     * Draws a drawable resource into a bitmap of its own size; null when it has no size.
     */
    static Bitmap getBitmap(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId);
        if (drawable instanceof BitmapDrawable) {
            // A bitmap drawable's own bitmap is returned as it is, without drawing.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as plain colors that report -1, cannot be sized,
        // so the result is null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A drawable paints within its bounds, so the bounds must match the bitmap before drawing.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
