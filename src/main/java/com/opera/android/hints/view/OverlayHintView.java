/*
 * Draws a full-view dimmed overlay, cuts soft-edged holes where the hint shapes are, and labels
 * each shape with text and a curved arrow. Each onDraw asks the shape provider for its shapes
 * twice. The first pass erases every path from the dimmed fill. The second lays out each label
 * beside its shape and joins them with an arc. One TextPaint serves every step, so its xfermode,
 * mask filter, color and style are set and reset in a fixed order, and textBounds carries each
 * label's position from the text step to the arrow step.
 */
package com.opera.android.hints.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import java.util.Collection;
import java.util.Collections;

import unnamed.HintShape;
import unnamed.ShapeProvider;
import unnamed.StaticLayoutBuilder;

public class OverlayHintView extends View {
    /**
     * Only this color's alpha matters: under DST_OUT the result is Da*(1-Sa), so an opaque source
     * fully erases the overlay inside the path.
     */
    private static final int RED = Color.rgb(0xFF, 0, 0);

    private final ShapeProvider hintProvider;

    private final TextPaint textPaint = new TextPaint();
    private final BlurMaskFilter blurFilter
            = new BlurMaskFilter(dipToPx(5), BlurMaskFilter.Blur.NORMAL);
    private final PorterDuffXfermode clearMode
            = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

    private final Rect padding = new Rect();
    private final Rect textBounds = new Rect();
    private final RectF arcBounds = new RectF();

    private int textColor = Color.WHITE;
    /** Translucent black, so the page stays visible, dimmed, around the hint shapes. */
    private int backgroundColor = Color.argb(0xB3, 0, 0, 0);

    /**
     * The inflation constructor does not read attrs and installs an empty provider, so a view
     * built this way draws only the dimmed background.
     */
    public OverlayHintView(Context context, AttributeSet attrs) {
        this(context, new EmptyShapeProvider());
    }

    private OverlayHintView(Context context, final ShapeProvider hintProvider) {
        super(context);

        this.hintProvider = hintProvider;

        if (Build.VERSION.SDK_INT < Integer.MAX_VALUE) {
            // BlurMaskFilter is not applied on a hardware-accelerated canvas, so drawing goes
            // through a software layer, which also gives DST_OUT an offscreen bitmap of its own to
            // erase.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(dipToPx(1));
        textPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Truncates toward zero: 5 dip at density 2.0 gives 10 px.
     */
    private int dipToPx(float dip) {
        Resources resources = getContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dip, metrics);
    }

    /**
     * True when the rect ends left of center, or starts at or left of it and reaches less far past
     * it than before it. With width 1000 (center 500), left 300 and right 600 reach 100 right and
     * 200 left, so the rect counts as left.
     */
    private boolean isOnLeft(RectF rect) {
        int center = getWidth() / 2;
        return rect.right < center
                || rect.left <= center && rect.right - center < center - rect.left;
    }

    private boolean isOnTop(RectF rect) {
        int center = getHeight() / 2;
        return rect.bottom < center
                || rect.top <= center && rect.bottom - center < center - rect.top;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw background
        textPaint.setColor(backgroundColor);
        canvas.drawRect(0, 0, getWidth(), getHeight(), textPaint);

        // Draw light places
        textPaint.setXfermode(clearMode);
        // With DST_OUT and the blur filter, each path erases the fill under it, fading across the
        // blur radius.
        textPaint.setMaskFilter(blurFilter);
        textPaint.setColor(RED);
        for (HintShape shape : hintProvider.getShapes()) {
            canvas.drawPath(shape.path, textPaint);
        }
        // Both must be cleared before the text step, or the labels would also erase pixels and
        // come out blurred.
        textPaint.setXfermode(null);
        textPaint.setMaskFilter(null);

        // Draw text
        textPaint.setColor(textColor);
        for (HintShape shape : hintProvider.getShapes()) {
            final RectF bounds = shape.bounds;
            final String text = shape.label;

            if (text != null) {
                final RectF rect = shape.bounds;
                // Empty bounds mark a shape with no target: its label spans the full width, is
                // centered both ways and gets no arrow.
                final boolean global = rect.isEmpty();

                final int layoutWidth = global
                        ? getWidth() : (int)(getWidth() * 0.75f);
                // The label goes on the side opposite the shape; a shape on the left puts it flush
                // with the right edge, less the right padding.
                if (isOnLeft(rect)) {
                    textBounds.left = getWidth() - layoutWidth - dipToPx(padding.right);
                } else {
                    textBounds.left = dipToPx(padding.left);
                }

                final Layout.Alignment alignment = global
                        ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL;
                final StaticLayoutBuilder builder = StaticLayoutBuilder.obtain(text, text.length(),
                        textPaint, layoutWidth);
                builder.alignment = alignment;
                final Layout layout = builder.setLineSpacingMultiplier(1.0f).applyDefaults().build();

                // A shape in the top half gets its label below it, otherwise above it, spaced by
                // the matching padding.
                if (global) {
                    textBounds.top = getHeight() / 2 - layout.getHeight() / 2;
                } else if (isOnTop(rect)) {
                    textBounds.top = (int) rect.bottom + dipToPx(padding.top);
                } else {
                    textBounds.top = (int) rect.top - layout.getHeight() - dipToPx(padding.bottom);
                }
                textBounds.right = textBounds.left + layout.getWidth();
                textBounds.bottom = textBounds.top + layout.getHeight();

                canvas.save();
                canvas.translate(textBounds.left, textBounds.top);
                layout.draw(canvas);
                canvas.restore();
            }

            if (!bounds.isEmpty()) {
                final Rect rect = textBounds;
                final boolean top = isOnTop(bounds);
                final boolean left = isOnLeft(bounds);
                final int x1 = rect.centerX();
                final int y1 = top ? rect.top : rect.bottom;
                final int x2 = left ? (int) bounds.right : (int) bounds.left;
                final int y2 = (int) bounds.centerY();

                arcBounds.left = 0;
                arcBounds.top = 0;
                // Doubling the distances makes a quarter of this oval run exactly from one arrow
                // end to the other.
                arcBounds.right = Math.abs(x2 - x1) << 1;
                arcBounds.bottom = Math.abs(y2 - y1) << 1;

                // arcSweep is passed as the start angle and arcStart as the sweep. Trace for top
                // and left: start 0, sweep -90, canvas moved to (x2 - rx, y2), oval center (x2, y2
                // + ry). Angle 0 lands at (x2 + rx, y2 + ry), which is (x1, y1) when the label is
                // right of and below the shape, and -90 lands at (x2, y2).
                float arcStart = top ? -90 : 90;
                canvas.save();
                float arcSweep = arcStart;
                if (left) {
                    arcSweep = 0;
                }
                if (!top) {
                    canvas.translate(0, y1 - arcBounds.bottom / 2);
                } else {
                    canvas.translate(0, y2);
                }
                if (!left) {
                    canvas.translate(x1, 0);
                } else {
                    canvas.translate(x2 - arcBounds.right / 2, 0);
                }

                textPaint.setStyle(Paint.Style.STROKE);
                canvas.drawArc(arcBounds, arcSweep, arcStart, false, textPaint);
                textPaint.setStyle(Paint.Style.FILL);
                canvas.restore();

                // sign points from label to shape along x, so the two 4dp-by-2dp strokes form a
                // head at the shape end that opens back toward the label.
                final int sign = x2 > x1 ? dipToPx(1) : -dipToPx(1);
                canvas.drawLine(x2, y2, x2 - sign * 4, y2 - sign * 2, textPaint);
                canvas.drawLine(x2, y2, x2 - sign * 4, y2 + sign * 2, textPaint);
            }
        }

    }

    static final class EmptyShapeProvider implements ShapeProvider {
        @Override
        public final Collection<HintShape> getShapes() {
            return Collections.emptyList();
        }
    }
}
