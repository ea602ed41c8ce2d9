/*
 * The owning view calls draw during its own drawing. The line shows only while the view can still
 * scroll up, and it disappears once the view reaches the top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a thin line along the top of a list while it is scrolled away from its start, so the
 * content is seen to go on above.
 */
public final class ScrollEdgeEffect {
    private final View view;
    private final Paint paint = new Paint();
    private final float thickness;

    private ScrollEdgeEffect(View view, float thickness) {
        this.view = view;
        this.thickness = thickness;
        paint.setColor(0x1f000000);
    }

    public static ScrollEdgeEffect create(View view, Context context, AttributeSet attrs) {
        // The thickness is the display density, which is one dp in pixels; on a density-2 screen
        // the line is 2 px tall.
        return new ScrollEdgeEffect(view, context.getResources().getDisplayMetrics().density);
    }

    public void draw(Canvas canvas) {
        if (view.canScrollVertically(-1)) {
            // Drawn from the canvas origin across the full width of the view.
            canvas.drawRect(0, 0, view.getWidth(), thickness, paint);
        }
    }
}
