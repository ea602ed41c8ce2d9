/*
 * Centres a content band of the configured spacing width inside the strip by adjusting left and
 * right padding on each measure. The last adjustments are remembered and subtracted first, so
 * repeated measures start from the base padding and do not pile up. Construction also zeroes a
 * superclass field through reflection.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerTabStrip;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

import java.lang.reflect.Field;

public class SpacingPagerTabStrip extends PagerTabStrip {

	/**
	 * -1 means unset; only values above zero and below the measured width take effect.
	 */
	int spacing = -1;
	private int rightAdjust;
	private int leftAdjust;

	public SpacingPagerTabStrip(Context context) {
		super(context);
		clearInheritedMinHeight();
	}

	public SpacingPagerTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		clearInheritedMinHeight();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SpacingPagerTabStrip);
		spacing = a.getDimensionPixelSize(0, spacing);
		a.recycle();
	}

	private void clearInheritedMinHeight() {
		try {
			// Sets the superclass field "a" to zero; if that fails, the error is ignored and the
			// field keeps its value.
			Field f = PagerTabStrip.class.getDeclaredField("a");
			f.setAccessible(true);
			f.setInt(this, 0);
		} catch (NoSuchFieldException e) {
			// ignore
		} catch (IllegalArgumentException e) {
			// ignore
		} catch (IllegalAccessException e) {
			// ignore
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int screenWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		// Removing the previous adjustment recovers the base padding.
		int basePaddingLeft = getPaddingLeft() - leftAdjust;
		int paddingRight = getPaddingRight() - rightAdjust;
		int basePaddingRight = paddingRight;
		int paddingLeft;

		if (spacing > 0 && spacing < screenWidth) {
			int freeSpace = screenWidth - spacing;
			// Width 1000, spacing 600, base left 20 and right 40: free space is 400, left becomes
			// 200-20=180 and right 400-180=220.
			paddingLeft = freeSpace / 2 - (paddingRight - basePaddingLeft);
			paddingRight = freeSpace - paddingLeft;
		} else {
			// Here the base padding is kept, so both adjustments become zero.
			paddingLeft = basePaddingLeft;
		}

		leftAdjust = paddingLeft - basePaddingLeft;
		// The right adjustment is measured against the right base padding.
		rightAdjust = paddingRight - basePaddingRight;
		setPadding(paddingLeft, getPaddingTop(), paddingRight, getPaddingBottom());

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
