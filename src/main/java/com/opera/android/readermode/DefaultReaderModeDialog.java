/*
 * Shows a bottom sheet with two buttons and reports which one closed it. create returns a
 * SheetBuilder that inflates the default_readermode_dont_ask layout and hands the listener to the
 * sheet once it exists. onFinishInflate wires both buttons to onClick, which records POSITIVE or
 * NEGATIVE in mode and dismisses. The listener hears onShown when the sheet animates in, and
 * onClosed with the recorded mode when it animates out.
 */
package com.opera.android.readermode;

import com.opera.android.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opera.android.sheet.BottomSheet;
import com.opera.android.sheet.Sheet;

import unnamed.DefaultReaderModeListener;
import unnamed.DefaultReaderModeResult;
import unnamed.SheetBuilder;
import unnamed.SheetLifecycleListener;

public class DefaultReaderModeDialog extends BottomSheet implements
		android.view.View.OnClickListener {

	/**
	 * Set only from create's onCreated callback and null for sheets built any other way, which is
	 * why both animation hooks check it.
	 */
	DefaultReaderModeListener listener;

	/**
	 * Reported by animateOut; it stays NONE when the sheet closes without either button being
	 * clicked.
	 */
	private int mode = DefaultReaderModeResult.NONE;

    public DefaultReaderModeDialog(Context context) {
        super(context);
    }

    public DefaultReaderModeDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DefaultReaderModeDialog(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public static SheetBuilder create(DefaultReaderModeListener listener) {
        return new SheetBuilder(R.layout.default_readermode_dont_ask, new SheetLifecycleListener() {
            @Override
            public void onFinished() {}

            @Override
            public void onCreated(Sheet sheet) {
                ((DefaultReaderModeDialog) sheet).listener = listener;
            }
        });
    }

    @Override
	protected final int getDuration() {
		return getResources().getInteger(R.integer.bottom_sheet_fade_duration);
	}

    @Override
    public void onFinishInflate() {
       	super.onFinishInflate();

       	findViewById(R.id.default_readermode_dont_ask_button).setOnClickListener(this);
       	findViewById(R.id.cancel_default_readermode_dont_ask_button).setOnClickListener(this);
    }

	@Override
	public void onClick(final View view) {
		// Both buttons share this listener, so the view id is what separates the positive choice
		// from the negative one.
		switch (view.getId()) {
		case R.id.cancel_default_readermode_dont_ask_button:
			mode = DefaultReaderModeResult.NEGATIVE;
			dismiss();
			break;
		case R.id.default_readermode_dont_ask_button:
			mode = DefaultReaderModeResult.POSITIVE;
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
