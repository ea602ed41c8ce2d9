package com.opera.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.opera.android.bar.ActionBar;

import unnamed.Tab;

/**
 * The find-in-page bar that takes the action bar's place.
 */
public class FindInPage extends LinearLayout {
    public ActionBar actionBar;
    private EditText input;
    private Tab tab;

    public FindInPage(Context context) {
        this(context, null);
    }

    public FindInPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /**
     * Shows the bar for a tab, with the keyboard in the text field.
     */
    public final void open(Tab tab) {
        this.tab = tab;
        if (input == null) {
            input = new EditText(getContext());
            input.setSingleLine(true);
            addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        input.setText("");
        setVisibility(View.VISIBLE);
        input.requestFocus();
    }

    public final void close() {
        setVisibility(View.GONE);
        tab = null;
        if (actionBar != null) {
            actionBar.setMode(0);
        }
    }
}
