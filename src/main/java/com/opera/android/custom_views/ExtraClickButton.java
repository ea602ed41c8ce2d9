/*
 * Extends the styled button so that each performClick first hands the view to an extra click
 * listener, if one is set, and then runs the normal click handling, returning its result.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ClickListenerHolder;

public class ExtraClickButton extends StylingButton implements ClickListenerHolder {

    public ExtraClickButton(Context context) {
        super(context);
    }

    public ExtraClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraClickButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Public and null by default; setClickListener only assigns it.
     */
    public View.OnClickListener clickListener;

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean performClick() {
        if (clickListener != null)
            clickListener.onClick(this);
        return super.performClick();
    }
}
