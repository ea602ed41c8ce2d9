package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

/**
 * An edit field that tells editListener when its editing ends with an editor action.
 */
public class StylingEditText extends EditText {
    public TextView.OnEditorActionListener editListener;

    public StylingEditText(Context context) {
        super(context);
    }

    public StylingEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StylingEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onEditorAction(int actionCode) {
        if (editListener == null || !editListener.onEditorAction(this, actionCode, null)) {
            super.onEditorAction(actionCode);
        }
    }
}
