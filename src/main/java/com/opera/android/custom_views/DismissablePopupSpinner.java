/*
 * Spinner subclass that only passes the two inflation constructors through and adds no behavior of
 * its own.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

public class DismissablePopupSpinner extends android.widget.Spinner {
	public DismissablePopupSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DismissablePopupSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
