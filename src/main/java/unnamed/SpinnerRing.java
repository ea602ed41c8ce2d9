/*
 * Draws one PullSpinner ring: an optional filled disc, an optional full ring, a coloured arc and
 * an arrowhead, all inside rectangles set up by configure, which must run before drawing. draw
 * derives the arc from a progress value, while drawWithAlpha takes the start and sweep directly
 * and can fade everything as a group.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.opera.android.custom_views.PullSpinner;

public final class SpinnerRing {
    public final RectF outerBounds = new RectF();
    public final RectF ringBounds = new RectF();

    /**
     * A value of zero skips the fill or the ring.
     */
    public int kFillColor = 0, kStrokeColor = 0;

    public final Paint paint = new Paint();
    private final Path arrowPath;

    public SpinnerRing() {
        paint.setAntiAlias(true);

        arrowPath = new Path();
        arrowPath.incReserve(4);
    }

    private void drawFill(Canvas c) {
        if (kFillColor != 0) {
            paint.setColor(kFillColor);
            paint.setStyle(Paint.Style.FILL);
            c.drawOval(ringBounds, paint);
        }
    }

    private void drawStroke(Canvas c) {
        if (kStrokeColor != 0) {
            paint.setColor(kStrokeColor);
            paint.setStyle(Paint.Style.STROKE);
            c.drawArc(ringBounds, 0f, 360f, false, paint);
            // The style is put back to FILL so that the arrow path, which uses the current style,
            // is filled.
            paint.setStyle(Paint.Style.FILL);
        }
    }

    private void drawArc(Canvas c, float startAngle, float sweepAngle) {
        if (sweepAngle != 0) {
            paint.setColor(arrowColor);
            paint.setStyle(Paint.Style.STROKE);
            c.drawArc(ringBounds, startAngle, sweepAngle, false, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }

    public float diameter;
    private float indicatorSize;
    public int arrowColor, borderColor, trackColor;

    public final void configure(float left, float top, float right, float bottom,
                                float diameter, float strokeWidth, float trackWidth) {
        this.diameter = diameter;
        this.indicatorSize = strokeWidth;
        outerBounds.set(left, top, right, bottom);
        ringBounds.set(outerBounds);
        // Example: a diameter of 40 with a trackWidth of 0.75 insets 5 on each side, leaving a 30
        // px ring.
        float trackInset = this.diameter * (1f - trackWidth) / 2f;
        ringBounds.inset(trackInset, trackInset);
        paint.setStrokeWidth(strokeWidth);
    }

    public final void draw(Canvas c, float startAngle, float progress) {
        // An interpolated value of 0 gives an 18 degree arc, and a value of 1 gives 270 degrees.
        float arcSweep = (PullSpinner.interpolateSweep(progress) * 0.7f + 0.05f) * 360f;
        // In the first half, the start advances up to 90 degrees from startAngle; in the second
        // half, it sits a sweep behind startAngle, plus up to 18 degrees.
        float arcStart = progress <= 0.5f ?
                PullSpinner.normalizeAngle(progress * 2f * 90f + startAngle) :
                PullSpinner.normalizeAngle((progress - 0.5f) * 2f * 18f + startAngle - arcSweep + 360f);
        drawFill(c);
        drawStroke(c);
        drawArc(c, arcStart, arcSweep);
    }

    public final void drawArrow(Canvas c, float angle, float arrowSize) {
        int restoreCount = c.save();
        // Moves the origin to the spinner centre, so the arrow, built on the x axis at the ring
        // radius, follows the rotation.
        c.translate(outerBounds.left + diameter / 2f, outerBounds.top + diameter / 2f);
        c.rotate(angle);

        // Example: an arrowSize of 1 and a stroke of 4 give a 12 px wide base with the tip 8.04 px
        // below it.
        float arrowHeight = 3f * arrowSize * indicatorSize;
        float ringWidth = ringBounds.width();
        arrowPath.rewind();
        arrowPath.moveTo(ringWidth / 2f - arrowHeight / 2f, -1f);
        arrowPath.lineTo(ringWidth / 2f + arrowHeight / 2f, -1f);
        arrowPath.lineTo(ringWidth / 2f, (arrowHeight * 0.67f));
        arrowPath.close();
        paint.setColor(arrowColor);
        c.drawPath(arrowPath, paint);
        c.restoreToCount(restoreCount);
    }

    public final void drawWithAlpha(Canvas c, float startAngle, float arrowSize,
                                    float sweepAngle, boolean noStartAngle, int alpha) {

        int layerHandle = 0;
        if (alpha < 255) {
            // A layer with alpha fades the fill, ring, arc and arrow together, instead of letting
            // overlapping parts blend separately.
            layerHandle = c.saveLayerAlpha(outerBounds, alpha, Canvas.ALL_SAVE_FLAG);
        }

        drawFill(c);
        drawStroke(c);
        // sweepAngle arrives as a fraction of a turn, and the arc ends at startAngle.
        sweepAngle = sweepAngle * 360f;
        drawArc(c, PullSpinner.normalizeAngle(360f + startAngle - sweepAngle), sweepAngle);
        if (noStartAngle) {
            drawArrow(c, startAngle, arrowSize);
        }

        if (layerHandle > 0) {
            c.restoreToCount(layerHandle);
        }
    }
}
