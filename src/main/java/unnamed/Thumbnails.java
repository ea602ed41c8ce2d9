/*
 * Every result is a PooledBitmap in RGB_565 wrapped as a LoadResult. Thumbnails are drawn with
 * bitmap filtering into a bitmap of the scaled size. A placeholder is the page size times SCALE,
 * filled with one light grey. A null source, a source without a bitmap or a failed pool obtain
 * gives null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Makes tab thumbnails: a scaled copy of a captured page, a small one of that, or a plain
 * placeholder for a page that showed nothing.
 */
public final class Thumbnails {
    /** The thumbnail's width as a share of the page's. */
    private static final float SCALE = 0.5f;
    private static final float SMALL_SCALE = 0.25f;
    private static final int PLACEHOLDER_COLOR = Color.rgb(0xEE, 0xEE, 0xEE);

    private Thumbnails() {
    }

    public static LoadResult createPlaceholder(int width, int height, String url) {
        // Math.max(1, ...) keeps each side at least one pixel: a width of 1 rounds 0.5 up to 1,
        // and a width of 0 gives 0 and then 1.
        return LoadResult.wrap(PooledBitmap.obtain(Math.max(1, Math.round(width * SCALE)),
                Math.max(1, Math.round(height * SCALE)), Bitmap.Config.RGB_565, PLACEHOLDER_COLOR, "placeholder"));
    }

    public static LoadResult createThumbnail(LoadResult captured) {
        return scaled(captured, SCALE, "thumbnail");
    }

    public static LoadResult createSmallThumbnail(LoadResult thumbnail) {
        // The source is already half the page size, so scaling it by 0.25 / 0.5 = 0.5 gives a
        // quarter of the page: a 540x960 thumbnail becomes 270x480.
        return scaled(thumbnail, SMALL_SCALE / SCALE, "small_thumbnail");
    }

    /**
     * Callers must handle null, which comes back when there is no source, no bitmap or no pooled
     * target.
     */
    private static LoadResult scaled(LoadResult source, float scale, String tag) {
        Bitmap bitmap = source != null ? source.getBitmap() : null;
        if (bitmap == null) {
            return null;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        PooledBitmap target = PooledBitmap.obtain(width, height, Bitmap.Config.RGB_565, tag);
        if (target == null) {
            return null;
        }
        // A null source rect draws the whole bitmap, stretched into the target. FILTER_BITMAP_FLAG
        // smooths the downscaling.
        new Canvas(target.bitmap).drawBitmap(bitmap, null, new Rect(0, 0, width, height),
                new Paint(Paint.FILTER_BITMAP_FLAG));
        return LoadResult.wrap(target);
    }
}
