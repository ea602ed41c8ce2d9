package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin line between the entries of a menu; it takes the width of the menu, never sets it.
 */
public class SeparatorView extends View {
    public SeparatorView(Context context) {
        super(context);
    }

    public SeparatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeparatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
