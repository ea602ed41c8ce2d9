/*
 * Static helpers that render drawables and views into bitmaps. Every bitmap comes from
 * createBitmap, which returns null on OutOfMemoryError instead of throwing, so every caller must
 * expect null. attach and show pass a captured view to a PageLoadCallback through
 * ViewUtils.captureView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Bitmaps for snackbars, widgets and tab previews.
 */
public final class SnackbarUtils {
    private SnackbarUtils() {
    }

    /** A new bitmap, or null when memory runs out. */
    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        try {
            // Only running out of memory is caught here. Invalid sizes such as 0 still throw
            // IllegalArgumentException from Bitmap.createBitmap.
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /** Draws a drawable resource into a bitmap of its own size. */
    public static Bitmap loadBitmap(Context context, int drawableId) {
        Drawable drawable = context.getResources().getDrawable(drawableId, context.getTheme());
        // Drawables with no intrinsic size report -1, so each side is clamped to at least 1 pixel.
        // A colour drawable therefore gives a 1x1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            // The bounds must be set before draw. Otherwise the drawable paints into its old or
            // empty bounds rather than the whole bitmap.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** Draws a drawable into a new bitmap of the given size. */
    public static Bitmap scaleBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A null drawable still yields a blank bitmap of the requested size.
        if (bitmap != null && drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** Captures the view as a preview and hands it to the callback. */
    public static void attach(View view, int eraseColor, PageLoadCallback callback) {
        // The callback's onResult is passed in as the capture callback, so it receives whatever
        // the capture produces.
        ViewUtils.captureView(view, eraseColor, callback::onResult);
    }

    /** Shows the message in the view, then captures it for the callback. */
    public static void show(View view, String message, PageLoadCallback callback) {
        // A TextView shows the message as its text. Any other view only receives it as a content
        // description, which is not drawn into the capture.
        if (view instanceof TextView) {
            ((TextView) view).setText(message);
        } else {
            view.setContentDescription(message);
        }
        attach(view, -1, callback);
    }
}
