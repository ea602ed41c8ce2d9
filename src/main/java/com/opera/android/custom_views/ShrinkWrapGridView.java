package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class ShrinkWrapGridView extends GridView {

	public ShrinkWrapGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ShrinkWrapGridView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Measure against a large AT_MOST height so the grid wraps all of its rows
		super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
	}
}
