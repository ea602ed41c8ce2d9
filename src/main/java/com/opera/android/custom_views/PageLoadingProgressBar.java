package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ProgressListener;
import unnamed.ProgressRelay;

/**
 * Progress bar fed through a ProgressRelay and mapped to a 0 to 1 fraction.
 */
public class PageLoadingProgressBar extends ProgressBar {

	// Reported progress runs from 0 to 10000.
	private final ProgressRelay progressHelper = new ProgressRelay(new ProgressListener() {
		@Override
		public final void onProgressChanged(int progress) {
			// Example: 2500 becomes 0.25.
			setProgress(progress / 10000f, true);
		}
	});

	public PageLoadingProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PageLoadingProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
