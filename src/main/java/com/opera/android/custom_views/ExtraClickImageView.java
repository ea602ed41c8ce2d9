/*
 * An asynchronously loading image view with an extra click listener: performClick calls that
 * listener first, when it is not null, then the normal click handling, whose result it returns.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ClickListenerHolder;

public class ExtraClickImageView
        extends AsyncImageView implements ClickListenerHolder {

    public ExtraClickImageView(Context context) {
        super(context);
    }

    public ExtraClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraClickImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null by default; assigned by setClickListener or directly.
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
