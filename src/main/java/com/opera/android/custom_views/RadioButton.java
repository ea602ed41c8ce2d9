package com.opera.android.custom_views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;

import unnamed.RadioCheckDrawable;

/**
 * A radio button drawn with the app's own radio indicator.
 */
@SuppressLint("AppCompatCustomView")
public class RadioButton extends android.widget.RadioButton {
    public RadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(new RadioCheckDrawable(this, context, (byte) 0));
    }
}
