/*
 * Each constant draws its button icon as a new 24 dp drawable, an oval or a rectangle filled with
 * its colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;

/**
 * The icons of the ad player's buttons; each is a plain shape in a colour of its own.
 */
public enum AdIcon {
    /**
     * FULL_SCREEN is the only square icon; the others are round.
     */
    FULL_SCREEN(false, Color.WHITE),
    MUTE(true, Color.GRAY),
    VOLUME(true, Color.WHITE),
    MRAID_CLOSE(true, Color.DKGRAY),
    MRAID_CLOSE_PRESSED(true, Color.BLACK);

    private static final int SIZE_DP = 24;
    private final boolean round;
    private final int color;

    AdIcon(boolean round, int color) {
        this.round = round;
        this.color = color;
    }

    /**
     * A new drawable on every call, so a caller may change its bounds or paint without affecting
     * other callers.
     */
    public Drawable getDrawable(Context context) {
        Shape shape = round ? new OvalShape() : new RectShape();
        ShapeDrawable drawable = new ShapeDrawable(shape);
        // dp is scaled by the screen density and rounded: 24 dp at density 2.0 gives 48 px, and at
        // 1.5 gives 36 px.
        int size = Math.round(SIZE_DP * context.getResources().getDisplayMetrics().density);
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
