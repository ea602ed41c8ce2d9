/*
 * A View that returns the same three stored values as its horizontal and vertical scroll extent,
 * range and offset. The scrollbar View draws therefore reflects these fields, not any content
 * scrolled inside the view.
 */
package com.opera.android.browser.obml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScrollBar extends View {
	private int scrollExtent;
	private int scrollRange;
	private int scrollOffset;

	public ScrollBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected int computeHorizontalScrollExtent() {
		return scrollExtent;
	}

	@Override
	protected int computeHorizontalScrollOffset() {
		return scrollOffset;
	}

	@Override
	protected int computeHorizontalScrollRange() {
		return scrollRange;
	}

	@Override
	protected int computeVerticalScrollExtent() {
		return scrollExtent;
	}

	@Override
	protected int computeVerticalScrollOffset() {
		return scrollOffset;
	}

	@Override
	protected int computeVerticalScrollRange() {
		return scrollRange;
	}
}
