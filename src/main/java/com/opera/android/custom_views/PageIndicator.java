/*
 * Draws one indicator drawable per ViewPager page in a horizontal row, with the current page in
 * the selected state. The drawable and the gap between indicators come from styled attributes, and
 * the page count comes from the pager's adapter. Measuring and drawing use the drawable only once
 * both it and viewPager are non-null. onPageSelected records the new page and requests a redraw.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.R;

import unnamed.DrawableUtils;
import unnamed.PageChangeListener;

public class PageIndicator extends View implements PageChangeListener {

	/**
	 * One drawable is reused for every dot, so its state must be set before each draw with one of
	 * these two arrays.
	 */
	private final int[] selectedState = {android.R.attr.state_selected};
	private final int[] unselectedState = new int[0];

	private int currentPage;
	private ViewPager viewPager;
	private Drawable indicatorDrawable;
	private int spacing;

	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs);
	}

	public PageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs);
	}

	private void loadAttributes(Context context, AttributeSet attrs) {
		final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageIndicator);
		// Index 0 holds the drawable resource; without it indicatorDrawable stays null and nothing
		// is drawn. Index 1 gives the spacing, defaulting to 0.
		if (array.hasValue(0)) {
			this.indicatorDrawable = DrawableUtils.getDrawable(context, array.getResourceId(0, 0));
		}
		this.spacing = array.getDimensionPixelSize(1, 0);
		// The TypedArray is recycled after reading, as the framework requires, and must not be
		// touched afterwards.
		array.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (this.indicatorDrawable != null && this.viewPager != null) {
			int w = this.indicatorDrawable.getIntrinsicWidth();
			int h = this.indicatorDrawable.getIntrinsicHeight();
			int x = this.getPaddingLeft();
			int y = this.getPaddingTop();
			int pageCount = this.viewPager.getAdapter().getCount();
			for (int i = 0; i < pageCount; ++i) {
				this.indicatorDrawable.setState(i == this.currentPage ? this.selectedState : this.unselectedState);
				// Example: width 10, spacing 6 and left padding 4 place pages 0, 1 and 2 at lefts
				// 4, 20 and 36.
				int left = x + ((w + this.spacing) * i);
				int right = left + w;
				int top = y;
				int bottom = y + h;
				this.indicatorDrawable.setBounds(left, top, right, bottom);
				this.indicatorDrawable.draw(canvas);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (this.indicatorDrawable != null && this.viewPager != null) {
			int pageCount = this.viewPager.getAdapter().getCount();
			// Width is n drawable widths plus n minus 1 gaps; for 3 pages of width 10 with spacing
			// 6 this is 30 + 12 = 42.
			int width = this.indicatorDrawable.getIntrinsicWidth() * Math.max(pageCount, 1) + this.spacing * (pageCount - 1);
			int height = this.indicatorDrawable.getIntrinsicHeight();
			this.setMeasuredDimension(width, height);
		} else {
			// Without a drawable or pager, the superclass measurement is used.
			super.onMeasure(50, 10);
		}
	}

	/**
	 * Scroll progress is ignored; the indicator changes only on selection.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Selecting the page that is already current causes no redraw.
		if (this.currentPage != position) {
			this.currentPage = position;
			this.invalidate();
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
