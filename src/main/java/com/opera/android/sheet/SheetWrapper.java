/*
 * A frame layout that finds its child dimmer after inflation and keeps it registered with
 * DimmerRegistry only while attached to a window.
 */
package com.opera.android.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.opera.android.Dimmer;
import com.opera.android.R;

import unnamed.DimmerRegistry;

public class SheetWrapper extends FrameLayout {
    public Dimmer dimmer;

    public SheetWrapper(Context context) {
        super(context);
    }

    public SheetWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SheetWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DimmerRegistry.register(this.dimmer);
    }

    @Override
    protected void onDetachedFromWindow() {
        DimmerRegistry.unregister(this.dimmer);
        super.onDetachedFromWindow();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Found once here; attach and detach both rely on it having been set.
        this.dimmer = (Dimmer) this.findViewById(R.id.sheet_dimmer);
    }
}
