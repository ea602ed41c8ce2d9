package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The app's image view, whose icon can be tinted with a colour or a state list.
 */
public class StylingImageView extends ImageView {
    private ColorStateList tint;
    private boolean tintEnabled = true;

    public StylingImageView(Context context) {
        super(context);
    }

    public StylingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StylingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setTint(ColorStateList tint) {
        this.tint = tint;
        applyTint();
    }

    public final void setIconTint(ColorStateList tint) {
        setTint(tint);
    }

    public final void setTintColor(int color) {
        setTint(ColorStateList.valueOf(color));
    }

    /** Turns the tint off or back on, keeping it. */
    public final void setTintEnabled(boolean enabled) {
        this.tintEnabled = enabled;
        applyTint();
    }

    private void applyTint() {
        setImageTintList(tintEnabled ? tint : null);
    }
}
