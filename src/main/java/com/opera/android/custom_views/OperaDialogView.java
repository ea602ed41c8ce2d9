/*
 * Sizes a dialog container view and lets a touch-down dismiss it. When the parent gives no exact
 * width, onMeasure derives one from the configured screen width less a margin on each side, caps
 * it at a maximum width and forces an exact spec. onTouchEvent notifies dismissListener at most
 * once, when a press lands where isInShadowArea reports true, and then clears it.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.opera.android.R;
import unnamed.BaseDialogFragment;
import unnamed.FavoriteRefresher;

public class OperaDialogView extends CardView {

	/**
	 * Read once in each constructor; only caps the width computed in onMeasure.
	 */
	private final int maxWidth;

	/**
	 * Set from outside; cleared after it fires, so a later press cannot notify it again.
	 */
	public BaseDialogFragment dismissListener;

	public OperaDialogView(Context context) {
		super(context);
		maxWidth = getResources().getDimensionPixelSize(R.dimen.dialog_max_width);
	}

	public OperaDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maxWidth = getResources().getDimensionPixelSize(R.dimen.dialog_max_width);
	}

	public OperaDialogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		maxWidth = getResources().getDimensionPixelSize(R.dimen.dialog_max_width);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		boolean exact = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY;
		if (!exact) {
			// Screen width minus the horizontal margins, capped at the maximum dialog width.
			int margLeft = Math.max(0, getResources().getDimensionPixelSize(R.dimen.dialog_horizontal_margin) - getLeftInset());
			int margRight = Math.max(0, getResources().getDimensionPixelSize(R.dimen.dialog_horizontal_margin) - getRightInset());
			// Example: a 1000 px screen width with 16 px left and right margins gives 968, which
			// is then limited by maxWidth.
			int width = FavoriteRefresher.dpToPixels(getResources().getConfiguration().screenWidthDp, getResources()) - margLeft - margRight;
			width = Math.min(this.maxWidth, width);
			widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
		}

		// An exact spec from the parent is passed through as is, so maxWidth does not apply to it.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				if (this.dismissListener != null) {
					if (this.isInShadowArea((int)event.getX(), (int)event.getY())) {
						this.dismissListener.onDismiss(this.dismissListener);
						this.dismissListener = null;
					}
				}
				break;
			}
		}
		// Returns false even after a dismiss, so ACTION_DOWN is not consumed and the rest of the
		// gesture is not delivered to this view.
		return false;
	}
}
