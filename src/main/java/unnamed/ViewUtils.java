/*
 * Static helpers, most of which call straight through to the View API. captureView is the only one
 * with logic of its own: it draws a view into a pooled bitmap and hands the result to a callback
 * before releasing the bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import java.util.function.Consumer;

/**
 * View helpers: offsets, animation posting, keyboard and capture.
 */
public final class ViewUtils {
    private static boolean initialized;

    private ViewUtils() {
    }

    /** Marks the view helpers ready; later calls do nothing. */
    public static void ensureInitialized() {
        initialized = true;
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Focus comes first because the input method shows for the focused view. When the service
        // is missing, the keyboard simply stays hidden and no error is raised.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void offsetTopAndBottom(View view, int offset) {
        view.offsetTopAndBottom(offset);
    }

    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void postOnAnimation(View view, Runnable action) {
        view.postOnAnimation(action);
    }

    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }

    public static void clearMargins(ViewGroup.MarginLayoutParams params) {
        // Only the params object changes; the view needs setLayoutParams or a layout request
        // before the zero margins take effect.
        params.setMargins(0, 0, 0, 0);
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }

    /**
     * Draws the view into a bitmap filled with eraseColor first and hands it on; a view without
     * a size gives null.
     */
    public static void captureView(View view, int eraseColor, Consumer<LoadResult> callback) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A zero width or height, as before the first layout, skips the pool entirely; a null from
        // obtain is handled the same way.
        PooledBitmap bitmap = width > 0 && height > 0
                ? PooledBitmap.obtain(width, height, Bitmap.Config.ARGB_8888, eraseColor, "capture") : null;
        if (bitmap == null) {
            callback.accept(null);
            return;
        }
        // The view's content is drawn onto the bitmap over the erase color it was filled with.
        view.draw(new Canvas(bitmap.bitmap));
        LoadResult result = LoadResult.wrap(bitmap);
        callback.accept(result);
        // Release comes after the callback, so the bitmap is still held while the callback reads
        // it.
        bitmap.release();
    }
}
