package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.opera.android.Dimmer;

import unnamed.DimmerListener;

/**
 * The view that covers the browser while it starts. It sits under the splash dimmer and takes
 * no taps.
 */
public class SplashView extends FrameLayout implements DimmerListener {
    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public void onDimmerClick(Dimmer dimmer) {
    }
}
