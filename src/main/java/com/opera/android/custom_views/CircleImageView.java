/*
 * Shows its drawable clipped to a circle inside a square view, with an optional colored ring
 * behind it. onMeasure squares the view and derives the outer and image radii from the largest
 * padding. onDraw takes the drawable's bitmap directly, or draws the drawable into a reused
 * scratch bitmap. It then scales a bitmap shader so the bitmap's shorter side fills the image
 * diameter and centers it. Background color and color filter calls are redirected to the ring and
 * image paints instead of the view.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.util.Arrays;
import java.util.Collections;

import unnamed.SnackbarUtils;

public class CircleImageView extends StylingImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    private BitmapShader shader;
    private Bitmap shaderBitmap;
    /**
     * Reused across draws while the drawable's intrinsic size stays the same.
     */
    private Bitmap scratchBitmap;
    private int imageRadius;
    private int outerRadius;
    private int borderPadding;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attributes) {
        this(context, attributes, 0);
    }

    public CircleImageView(Context context, AttributeSet attributes, int defaultStyle) {
        super(context, attributes, defaultStyle);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (drawable == null) {
            return;
        }

        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable)drawable).getBitmap();
        } else {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();

            if (scratchBitmap != null) {
                // A size change recycles the old bitmap so that a new one of the right size is
                // created.
                if (scratchBitmap.getWidth() != drawableWidth ||
                        scratchBitmap.getHeight() != drawableHeight) {
                    scratchBitmap.recycle();
                    scratchBitmap = null;
                }
            }

            if (scratchBitmap == null) {
                scratchBitmap = SnackbarUtils.createBitmap(drawableWidth, drawableHeight,
                        Bitmap.Config.ARGB_8888);
                // If no bitmap could be created, nothing is drawn this frame.
                if (scratchBitmap == null) {
                    return;
                }
            }

            bitmap = scratchBitmap;
            // Cleared so that pixels from the previous drawable do not show through transparent
            // areas.
            bitmap.eraseColor(Color.TRANSPARENT);

            Canvas temp = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawableWidth, drawableHeight);
            drawable.draw(temp);
        }

        // A 200 by 100 bitmap with imageRadius 40 gives scale 80 / 100 = 0.8, or 160 by 80. In a
        // 100-pixel view, dx / 2 = -30 and dy / 2 = 10, which centers it on 50, the circle's
        // center.
        int bitmapMinSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
        float box = 2 * imageRadius;
        // Dividing by at least 1 keeps an empty bitmap from producing an infinite scale.
        float scale = box / Math.max(bitmapMinSide, 1);
        shaderMatrix.setScale(scale, scale);
        float dx = (getMeasuredWidth() - bitmap.getWidth() * scale);
        float dy = (getMeasuredHeight() - bitmap.getHeight() * scale);
        shaderMatrix.postTranslate(dx / 2f, dy / 2f);

        // The shader is bound to one bitmap, so it is rebuilt whenever the source bitmap changes.
        if (shader != null && shaderBitmap != bitmap) {
            shader = null;
            shaderBitmap = null;
        }

        if (shader == null) {
            shader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT);
            shaderBitmap = bitmap;
        }

        shader.setLocalMatrix(shaderMatrix);
        imagePaint.setShader(shader);

        // The ring fills the whole square and is transparent until setBackgroundColor is called.
        canvas.drawCircle(outerRadius, outerRadius, outerRadius, borderPaint);
        // The image circle is centered at imageRadius + borderPadding, which equals outerRadius
        // when the shorter side is even.
        canvas.drawCircle(imageRadius + borderPadding, imageRadius + borderPadding,
                imageRadius, imagePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int padding;
        // A 120 by 100 measurement with a largest padding of 10 becomes 100 by 100, with
        // outerRadius 50 and imageRadius 40.
        int originDimension = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // The largest of the four paddings is used on every side, so the circle stays centered.
        padding = Collections.max(Arrays.asList(
                getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom(),
                getPaddingLeft()
        ));
        borderPadding = padding;
        imageRadius = originDimension / 2 - padding;
        outerRadius = originDimension / 2;
        setMeasuredDimension(originDimension, originDimension);
    }

    @Override
    public void setBackgroundColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setColorFilter(ColorFilter color) {
        imagePaint.setColorFilter(color);
        invalidate();
    }
}
