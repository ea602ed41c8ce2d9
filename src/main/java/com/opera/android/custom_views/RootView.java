/*
 * Extends the drag-area superclass with root-view behaviour. It draws an edge shadow over its
 * children when the current theme enables shadows, and reports views removed during measuring.
 * While measuring, it hands out zero-sized placeholder views instead of null children. After every
 * touch dispatch it updates the touch monitors. The inLayoutPass flag is set only for the span of
 * super.onMeasure, and the removal overrides and getChildAt read it to decide how to behave.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.doffman.dragarea.DragArea;

import unnamed.CanvasUtils;
import unnamed.DensityUtils;
import unnamed.ErrorReporter;
import unnamed.TouchMonitor;
import unnamed.TouchTracker;
import unnamed.UiSettings;

public class RootView extends DragArea {

	/**
	 * When true, dispatchTouchEvent also updates the secondary touch monitor; the primary monitor
	 * is updated either way.
	 */
	public boolean touchTracking = false;
	private final TouchTracker firstTouchTracker = new TouchTracker();
	private final TouchTracker secondTouchTracker = new TouchTracker();
	private boolean inLayoutPass;
	/**
	 * Shadow's radius. If zero - shadow is disabled.
	 */
	private int shadowRadius;

	public RootView(Context context) {
		super(context);
		resetState();
	}

	public RootView(Context context, AttributeSet attrs) {
		super(context, attrs);
		resetState();
	}

	public RootView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		resetState();
	}

	/**
	 * Called from every constructor; the shadow radius is 3dp converted to pixels when the theme
	 * enables shadows, and zero otherwise.
	 */
	private void resetState() {
		UiSettings.getInstance();
		int shadowRadius = 0;
		// If UiSettings is not initialized, the theme is not read and the shadow stays disabled.
		if (UiSettings.isInitialized()) {
			final UiSettings theme = UiSettings.getInstance();
			if (theme.current != null && theme.current.shadowEnabled) {
				shadowRadius = (int) DensityUtils.dpToPx(3.0f);
			}
		}
		this.shadowRadius = shadowRadius;
	}

	@Override
	public void removeView(View view) {
		computeDragPoint();
		super.removeView(view);
	}

	@Override
	public void removeViewInLayout(View view) {
		computeDragPoint();
		super.removeViewInLayout(view);
	}

	/**
	 * Reports a view being removed during a measure pass
	 */
	private void computeDragPoint() {
		// The removal is only reported, not blocked; the caller still goes on to remove the view.
		if (inLayoutPass) {
			ErrorReporter.report(new IllegalStateException("#removeView while #onMeasure"));
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Brackets only the superclass measure, so removeView and getChildAt treat calls made
		// during measuring differently.
		inLayoutPass = true;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		inLayoutPass = false;
	}

	/**
	 * While measuring, returns an empty placeholder view instead of {@code null} for a missing child.
	 */
	@Override
	public View getChildAt(int index) {
		View view;
		if (!inLayoutPass) {
			view = super.getChildAt(index);
		} else {
			view = super.getChildAt(index);
			// A missing child is replaced by a new detached view with 0x0 layout params, so
			// measuring code sees a zero-sized child instead of null; a fresh one is made on each
			// such call.
			if (view == null) {
				view = new View(getContext());
				view.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
			}
		}
		return view;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so the shadow sits on top of them, over the full view bounds.
		if (shadowRadius > 0) {
			CanvasUtils.drawShadow(canvas, 0, 0, getWidth(), getHeight(), shadowRadius, 0xAA673AB7);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		final boolean result = super.dispatchTouchEvent(ev);
		secondTouchTracker.lastEventTime = 0;
		if (touchTracking) {
			TouchMonitor.secondary.update();
		}
		// Runs after every event whatever the dispatch result; the primary monitor is updated and
		// then committed.
		TouchMonitor.primary.update();
		TouchMonitor.primary.commit();
		return result;
	}
}
