/*
 * A CoordinatorLayout that also acts as a nested scrolling child, so its own scrolls can be passed
 * up to a nested scrolling parent. Each child-side call is forwarded to a
 * NestedScrollingChildHelper using type 0, the touch type, and nested scrolling is switched on
 * once inflation finishes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.view.View;

import unnamed.Enableable;

public class CustomCoordinateLayout extends CoordinatorLayout implements NestedScrollingChild {
	/**
	 * When true, the layout refuses to start nested scrolls from its descendants, whatever its
	 * behaviors would answer.
	 */
	private boolean nestedScrollDisabled;
	private final NestedScrollingChildHelper nestedScrollHelper;

	/**
	 * When set, its enabled state answers canScrollVertically for both directions in place of the
	 * default check.
	 */
	private Enableable scrollChecker;

	public CustomCoordinateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		nestedScrollHelper = new NestedScrollingChildHelper(this);
	}

	public CustomCoordinateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		nestedScrollHelper = new NestedScrollingChildHelper(this);
	}

	@Override
	public boolean canScrollVertically(int direction) {
		Enableable checker = scrollChecker;
		return checker != null ? checker.isEnabled() : super.canScrollVertically(direction);
	}

	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
		return nestedScrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return nestedScrollHelper.dispatchNestedPreFling(velocityX, velocityY);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
		return nestedScrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
		return nestedScrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return nestedScrollHelper.hasNestedScrollingParent(0);
	}

	@Override
	public boolean isNestedScrollingEnabled() {
		return nestedScrollHelper.isNestedScrollingEnabled();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The helper starts disabled, and while disabled its dispatch methods return false, so
		// this call is what lets scrolls reach a parent.
		setNestedScrollingEnabled(true);
	}

	@Override
	public boolean onStartNestedScroll(View child, View target, int axes) {
		return !nestedScrollDisabled && super.onStartNestedScroll(child, target, axes);
	}

	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		nestedScrollHelper.setNestedScrollingEnabled(enabled);
	}

	@Override
	public boolean startNestedScroll(int axes) {
		// Start, stop and hasNestedScrollingParent all use type 0, so they refer to the same
		// touch-type scroll.
		return nestedScrollHelper.startNestedScroll(axes, 0);
	}

	@Override
	public void stopNestedScroll() {
		nestedScrollHelper.stopNestedScroll(0);
	}
}
