/*
 * Presents the switch_to_readermode_dont_ask bottom sheet and tells a SwitchToReaderModeListener
 * how it was closed. The builder from create attaches the listener in onCreated, and
 * onFinishInflate points the confirm and cancel buttons at onClick. onClick stores POSITIVE or
 * NEGATIVE before dismissing. animateIn sends onShown, and animateOut passes the stored mode to
 * onClosed.
 */
package com.opera.android.readermode;

import com.opera.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.sheet.BottomSheet;
import com.opera.android.sheet.Sheet;

import unnamed.SheetBuilder;
import unnamed.SheetLifecycleListener;
import unnamed.SwitchToReaderModeListener;
import unnamed.SwitchToReaderModeResult;

public class SwitchToReaderModeDialog extends BottomSheet implements
		android.view.View.OnClickListener {

	/**
	 * Package-visible so the onCreated callback in create can assign it; until then it is null,
	 * and the animation hooks skip their callbacks.
	 */
	SwitchToReaderModeListener listener;

	/**
	 * Starts as NONE and only the two button clicks overwrite it, so closing the sheet any other
	 * way reports NONE.
	 */
	private int mode = SwitchToReaderModeResult.NONE;

	public SwitchToReaderModeDialog(Context context) {
		super(context);
	}

	public SwitchToReaderModeDialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwitchToReaderModeDialog(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public static SheetBuilder create(SwitchToReaderModeListener listener) {
		return new SheetBuilder(R.layout.switch_to_readermode_dont_ask,
				new SheetLifecycleListener() {
					@Override
					public void onFinished() {
					}

					@Override
					public void onCreated(Sheet sheet) {
						((SwitchToReaderModeDialog) sheet).listener = listener;
					}
				});
	}

	/**
	 * The fade length comes from the same integer resource that DefaultReaderModeDialog reads.
	 */
	@Override
	protected final int getDuration() {
		return getResources().getInteger(R.integer.bottom_sheet_fade_duration);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();

		findViewById(R.id.switch_to_readermode_dont_ask_button)
				.setOnClickListener(this);
		findViewById(R.id.cancel_switch_to_readermode_dont_ask_button)
				.setOnClickListener(this);
	}

	@Override
	public void onClick(final View view) {
		switch (view.getId()) {
		case R.id.cancel_switch_to_readermode_dont_ask_button:
			mode = SwitchToReaderModeResult.NEGATIVE;
			dismiss();
			break;
		case R.id.switch_to_readermode_dont_ask_button:
			mode = SwitchToReaderModeResult.POSITIVE;
			dismiss();
			break;
		}
	}

	@Override
	protected final void animateIn(Runnable endAction) {
		super.animateIn(endAction);
		if(listener != null) {
			listener.onShown();
		}
	}

	@Override
	protected final void animateOut(Runnable endAction) {
		super.animateOut(endAction);
		if(listener != null) {
			listener.onClosed(mode);
		}
	}
}
