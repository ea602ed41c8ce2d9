/*
 * Draws a filled circle centered in an image button, under the button's own image, optionally with
 * a 128 by 128 glow bitmap stretched just beyond the circle. The fill comes either from an
 * attribute color or from the theme color; in the theme case, a registered listener updates the
 * paint and redraws. When blur is requested and the device runs API 17 or later, a BlurShadowTask
 * for this button is queued on the navigation host's executor.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

import unnamed.BlurShadowTask;
import unnamed.FeatureFlags;
import unnamed.ServiceLocator;
import unnamed.ViewUpdateListener;

public class CircleButton extends StylingImageButton {
    /**
     * The color filling the circle.
     */
    int fillColor;

    /**
     * Paint used to fill the circle.
     */
    final Paint fillPaint = new Paint();

    public final Bitmap glowBitmap;
    /**
     * The source rectangle covers the whole glow bitmap.
     */
    private final Rect srcRect = new Rect(0, 0, 128, 128);
    private final Rect dstRect = new Rect();

    /**
     * Whether the glow bitmap is drawn behind the circle.
     */
    public boolean showBitmap;

    public CircleButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        glowBitmap = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleButton);
        int initialFill = a.getColor(0, Color.TRANSPARENT);
        boolean blur = a.getBoolean(1, false);
        boolean themeAware = a.getBoolean(2, false);
        a.recycle();

        // Theme-aware buttons ignore the attribute color and follow theme changes through the
        // listener.
        if (themeAware) {
            fillColor = FeatureFlags.getThemeColor();
            FeatureFlags.registerListener(this, new ViewUpdateListener(this) {
                @Override
                public final void update(View view) {
                    fillColor = FeatureFlags.getThemeColor();
                    fillPaint.setColor(fillColor);
                    CircleButton.this.invalidate();
                }
            });
        } else {
            fillColor = initialFill;
        }
        fillPaint.setColor(fillColor);
        fillPaint.setAntiAlias(true);

        if (blur && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ServiceLocator.getNavigationHost().getExecutor().execute(new BlurShadowTask(this));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save count is restored before super.onDraw, so the centering translation does not
        // shift the image.
        int restore = canvas.save();
        float width = getWidth(), height = getHeight();
        float minAxis = Math.min(width, height);
        // The radius is half the shorter side: a 100 by 60 view gives 30, and the glow spans -34
        // to 34 around the center, 4 pixels beyond the circle.
        float circleRadius = minAxis / 2;
        canvas.translate(width / 2, height / 2);
        if (showBitmap) {
            dstRect.left = (int) -circleRadius - 4;
            dstRect.right = (int) circleRadius + 4;
            dstRect.top = (int) -circleRadius - 4;
            dstRect.bottom = (int) circleRadius + 4;
            canvas.drawBitmap(glowBitmap, srcRect, dstRect, null);
        }
        canvas.drawCircle(0, 0, circleRadius, fillPaint);
        canvas.restoreToCount(restore);
        // The image is drawn last, on top of the glow and the circle.
        super.onDraw(canvas);
    }
}
