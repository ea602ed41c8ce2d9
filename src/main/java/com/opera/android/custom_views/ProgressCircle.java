/*
 * Plain View subclass that passes its context and attributes to View and adds no drawing or state.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A circular progress view; its dimensions come from CircleDimension attributes.
 */
public class ProgressCircle extends View {
    public ProgressCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
