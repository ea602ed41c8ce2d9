/*
 * Draws the image normally, then paints every pixel outside a rounded rectangle with the
 * background color, so the corners look rounded against that color. The radius comes from the XML
 * attribute, and paint and path are set up only when it is positive. The background setters
 * recompute the fill color so the corner paint keeps matching the view's background.
 */
package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.opera.android.R;

@SuppressLint("AppCompatCustomView")
public class RoundedCornersImageView extends ImageView {
	private final Paint paint = new Paint();
	private final Path clipPath = new Path();
	private final RectF bounds = new RectF(0, 0, 0, 0);

	/**
	 * Border radius, in pixels.
	 */
	private Float cornerRadius = null;

	/**
	 * Background color of this view, used to fill the area outside the rounded corners.
	 */
	private int fillColor = Color.WHITE;

	public RoundedCornersImageView(Context context) {
		this(context, null);
	}

	public RoundedCornersImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundedCornersImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		if (attrs != null) {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.RoundedCornersImageView);
			// Reads attribute index 0 of the styleable; if it is absent the radius is 0, which
			// turns rounding off.
			cornerRadius = a.getDimension(0, 0f);
			a.recycle();
		}

		// Without attrs the radius stays null, so rounding, paint setup and the path fill type are
		// all skipped.
		if (hasCornerRadius()) {
			fillColor = getBackgroundColor();
			paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0f);

			// Inverse winding fills the area outside the path, so drawing the rounded rect covers
			// only the corners.
			clipPath.setFillType(Path.FillType.INVERSE_WINDING);
		}
	}

	private int getBackgroundColor() {
		final Drawable background = this.getBackground();
		if (background instanceof ColorDrawable) {
			return ((ColorDrawable) background).getColor();
		} else {
			// Backgrounds that are not plain colors fall back to white for the corner fill.
			return Color.WHITE;
		}
	}

	private boolean hasCornerRadius() {
		return cornerRadius != null && cornerRadius > 0;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (hasCornerRadius()) {
			bounds.set(0, 0, getWidth(), getHeight());
			paint.setColor(fillColor);
			clipPath.reset();
			// Rebuilt on every draw from the current size; for a 100x60 view with radius 8, the
			// four 8px corner regions outside the rounded rect get fillColor.
			clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CCW);
			canvas.drawPath(clipPath, paint);
		}
	}

	@Override
	public void setBackground(Drawable background) {
		super.setBackground(background);
		// Keeps the corner fill in step with the new background.
		fillColor = getBackgroundColor();
	}

	@Override
	public void setBackgroundColor(int color) {
		super.setBackgroundColor(color);
		fillColor = getBackgroundColor();
	}
}
