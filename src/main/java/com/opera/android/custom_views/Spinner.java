package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A turning progress indicator shown while something is being worked on.
 */
public class Spinner extends ProgressBar {
    public Spinner(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public Spinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setIndeterminate(true);
    }
}
