/*
 * Hosts a single dialog view in the full space it is given, sizes that child by
 * orientation-specific width percentages and margins, and places it by a gravity. A click that
 * reaches the container, or a click on the dimmer, pops the fragment back stack immediately unless
 * dialogListener reports that it is open. While attached outside edit mode, a dimmer callback is
 * registered through a posted event and unregistered the same way on detach.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.Dimmer;
import com.opera.android.R;

import unnamed.DimmerListener;
import unnamed.DimmerListenerEvent;
import unnamed.EventDispatcher;
import unnamed.Openable;
import unnamed.UpdateHostActivity;
import unnamed.ResourceResolver;

public class DialogContainer extends ViewGroup implements View.OnClickListener {
	/**
	 * Routes dimmer clicks into the same dismissal path as clicks on the container.
	 */
	private final DimmerListener dimmerCallback = new DimmerListener() {
		@Override
		public final void onDimmerClick(Dimmer dimmer) {
			onClick(DialogContainer.this);
		}
	};

	/**
	 * Margins in pixels and width percentages read from attributes; all stay 0 when no attributes
	 * are given, while defaultMargin comes from resources in every case.
	 */
	private int defaultMargin;
	private int horizontalMargin;
	private int portraitMargin;
	private int landscapeMargin;
	private int portraitWidthPercent;
	private int landscapeWidthPercent;
	private final Rect containerBounds = new Rect();
	private final Rect layoutBounds = new Rect();
	private int gravity = Gravity.CENTER;
	public Openable dialogListener;

	public DialogContainer(Context context) {
		super(context);
		readAttributes(context, (AttributeSet) null);
	}

	public DialogContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	public DialogContainer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		defaultMargin = getResources().getDimensionPixelSize(R.dimen.dialog_margin);
		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DialogContainer);
			Resources resources = getResources();
			// Each margin attribute may be a resource reference or a plain dimension: a nonzero
			// resource id is mapped through ResourceResolver.resolve and read from resources,
			// while 0 means the value is read directly as a dimension, defaulting to 0.
			int horizontalResId = array.getResourceId(1, 0);
			int portraitResId = array.getResourceId(2, 0);
			int landscapeResId = array.getResourceId(3, 0);
			boolean useDimension = true;
			horizontalMargin = horizontalResId;
			portraitMargin = portraitResId;
			landscapeMargin = landscapeResId;
			if (horizontalResId == 0) {
				useDimension = true;
			} else {
				useDimension = false;
			}

			if (useDimension) {
				horizontalMargin = array.getDimensionPixelSize(1, 0);
			} else {
				horizontalMargin = resources.getDimensionPixelSize(ResourceResolver.resolve(horizontalResId));
			}

			horizontalResId = portraitMargin;
			if (horizontalResId == 0) {
				useDimension = true;
			} else {
				useDimension = false;
			}

			if (useDimension) {
				portraitMargin = array.getDimensionPixelSize(2, 0);
			} else {
				portraitMargin = resources.getDimensionPixelSize(ResourceResolver.resolve(horizontalResId));
			}

			horizontalResId = landscapeMargin;
			if (horizontalResId == 0) {
				useDimension = true;
			} else {
				useDimension = false;
			}

			if (useDimension) {
				landscapeMargin = array.getDimensionPixelSize(3, 0);
			} else {
				landscapeMargin = resources.getDimensionPixelSize(ResourceResolver.resolve(horizontalResId));
			}

			landscapeWidthPercent = array.getInteger(5, 0);
			portraitWidthPercent = array.getInteger(4, 0);
			// Gravity stays CENTER when the attribute is absent.
			gravity = array.getInt(0, gravity);
			array.recycle();
		}

	}

	@Override
	public void dispatchSetPressed(boolean pressed) {
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!isInEditMode()) {
			EventDispatcher.post(new DimmerListenerEvent(this.dimmerCallback, true));
		}

	}

	@Override
	public void onClick(View view) {
		Openable listener = dialogListener;
		// Requires the context to be an UpdateHostActivity for the cast; a null listener counts as
		// not open, so the dialog is dismissed.
		if (listener == null || !listener.isOpen()) {
			((UpdateHostActivity) this.getContext()).getSupportFragmentManager().popBackStackImmediate();
		}

	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (!isInEditMode()) {
			EventDispatcher.post(new DimmerListenerEvent(this.dimmerCallback, false));
		}

	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		setOnClickListener(this);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Expects the dialog at index 0; only that child is laid out.
		View child = getChildAt(0);
		containerBounds.set(0, 0, right - left, bottom - top);
		// The child's measured box is placed inside the container's own bounds by gravity, e.g.
		// CENTER with a 600x400 child in 1000x600 gives left 200 and top 100.
		Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), containerBounds, layoutBounds);
		child.layout(layoutBounds.left, layoutBounds.top, layoutBounds.right, layoutBounds.bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		this.setMeasuredDimension(width, height);
		int childWidth;
		int verticalMargin;
		// Orientation is judged from the measure sizes, not the device configuration; a square
		// counts as portrait.
		if (width > height) {
			childWidth = landscapeWidthPercent;
			if (childWidth > 0) {
				childWidth = width * childWidth / 100;
			} else {
				// Without a percent for the orientation, the child width falls back to the available
				// width less the default margin on each side.
				childWidth = width - defaultMargin * 2;
			}

			verticalMargin = landscapeMargin;
		} else {
			childWidth = portraitWidthPercent;
			if (childWidth > 0) {
				childWidth = width * childWidth / 100;
			} else {
				childWidth = width - defaultMargin * 2;
			}

			verticalMargin = portraitMargin;
		}

		// Example: width 1000, height 600 and landscape percent 60 give 600; a horizontal margin
		// of 50 caps at 900, so 600 stands. With percent 0 and a default margin of 24 the width
		// would be 952 before the cap.
		childWidth = Math.min(childWidth, width - horizontalMargin * 2);
		// 1073741824 is MeasureSpec.EXACTLY, so the child gets exactly this width, and the height
		// less the orientation's vertical margin at top and bottom.
		this.measureChild(this.getChildAt(0), MeasureSpec.makeMeasureSpec(childWidth, 1073741824), MeasureSpec.makeMeasureSpec(height - verticalMargin * 2, 1073741824));
	}
}
