/*
 * The constructor fixes the size, corner radius, background colour and label. draw fills a rounded
 * rectangle over the current bounds and centres the label in both directions. Alpha and the colour
 * filter apply to both paints. The bounds start at the intrinsic size, so the icon draws even
 * before anything sets its bounds.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A site's tile without a thumbnail: a rounded square in the site's colour with its letter.
 */
public final class TileIcon extends Drawable {
    private final Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int width;
    private final int height;
    private final float cornerRadius;
    private final String label;

    public TileIcon(Context context, int width, int height, float cornerRadius, int backgroundColor,
            TileIconFactory factory) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.label = factory.label;
        background.setColor(backgroundColor);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        // The text is 45% of the tile height, so a 48 px tile gets 21.6 px text.
        text.setTextSize(height * 0.45f);
        setBounds(0, 0, width, height);
    }

    @Override
    public void draw(Canvas canvas) {
        // The drawable draws over its bounds, not the size given to the constructor, so a view
        // that resizes it also resizes the square.
        rect.set(getBounds());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, background);
        // ascent is negative and descent positive, so subtracting their half-sum centres the glyph
        // box on centerY. For example, ascent -20 and descent 5 put the baseline at centerY + 7.5.
        float baseline = rect.centerY() - (text.descent() + text.ascent()) / 2f;
        canvas.drawText(label, rect.centerX(), baseline, text);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        background.setAlpha(alpha);
        text.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        background.setColorFilter(filter);
        text.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // The rounded corners leave transparent pixels, so the drawable always reports itself as
        // translucent.
        return PixelFormat.TRANSLUCENT;
    }
}
