/*
 * Draws a five-star rating as a custom view and reports the value through the Rating interface.
 * init loads one star drawable and two tint colors once, and setRatingValue clamps the value and
 * requests a redraw. onDraw tints and paints that single drawable five times side by side, and
 * onMeasure sizes the view to fit exactly those stars.
 */
package com.opera.android.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.opera.android.R;
import com.opera.android.custom_views.ExtraClickFrameLayout;
import com.yandex.mobile.ads.nativeads.Rating;

import unnamed.DensityUtils;
import unnamed.DrawableUtils;
import unnamed.ResourceUtils;

public class AdStarRatingView extends ExtraClickFrameLayout implements Rating {

	private int starSpacing;

	private Drawable starDrawable;

	private double rating;

	private final Rect clipBounds = new Rect();

	private int filledColor;

	private int emptyColor;

	public AdStarRatingView(Context context) {
		super(context);
		init(context);
	}

	public AdStarRatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public AdStarRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	private void init(Context context) {
		// Frame layouts skip onDraw by default, so without this flag the stars would never be
		// painted.
		setWillNotDraw(false);

		starDrawable = DrawableUtils.getDrawable(context, R.string.icon_star);
		filledColor = ResourceUtils.getColor(getContext(), R.color.ad_star_filled);
		emptyColor = ResourceUtils.getColor(getContext(), R.color.ad_star_empty);

		starSpacing = (int) DensityUtils.dpToPx(2);
		clipBounds.set(0, 0, starDrawable.getIntrinsicWidth() / 2, starDrawable.getIntrinsicHeight());
	}

	public final void setRatingValue(double newRatingValue) {
		// Values outside 0 to 5 are clamped, e.g. 7.5 becomes 5 and -1 becomes 0.
		if (newRatingValue < 0) {
			newRatingValue = 0;
		} else if (newRatingValue > 5) {
			newRatingValue = 5;
		}

		rating = newRatingValue;

		invalidate();
	}

	@Override
	public float getRating() {
		return (float) rating;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		int contentHeight = getHeight() + getPaddingTop() - getPaddingBottom();
		int starTopPadding = (contentHeight - starDrawable.getIntrinsicHeight()) / 2;
		int starLeftPadding = getPaddingLeft();

		int saveCount = canvas.save();
		canvas.translate(starLeftPadding, starTopPadding);

		for (int i = 1; i <= 5; i++) {
			// Star i is filled only when the rating reaches i; e.g. a rating of 3.2 fills stars 1
			// to 3.
			starDrawable.setColorFilter(i <= rating ? filledColor : emptyColor, PorterDuff.Mode.MULTIPLY);
			starDrawable.draw(canvas);

			// For a fraction between i-1 and i, such as 3.2 at star 4, the filled tint is redrawn
			// over the left half only (the clipBounds set in init), whatever the fraction.
			if (rating < i && rating > (i - 1)) {
				canvas.save();
				starDrawable.setColorFilter(filledColor, PorterDuff.Mode.MULTIPLY);
				canvas.clipRect(clipBounds);
				starDrawable.draw(canvas);
				canvas.restore();
			}

			canvas.translate(starDrawable.getIntrinsicWidth() + starSpacing, 0);
		}

		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is five stars plus four gaps plus horizontal padding; the measure specs from the
		// parent are not consulted.
		int setWidth = 5 * starDrawable.getIntrinsicWidth() + 4 * starSpacing + getPaddingLeft() + getPaddingRight();
		int setHeight = getPaddingTop() + getPaddingBottom() + starDrawable.getIntrinsicHeight();

		setMeasuredDimension(setWidth, setHeight);
	}

	@Override
	public void setRating(Float aFloat) {
		setRatingValue(aFloat);
	}
}
