/*
 * A frame layout that tracks a private-mode flag. On a change, it adds or drops state_private in
 * its drawable state, so state-list drawables can react, and passes the flag to PrivateModeHelper.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.R;
import unnamed.PrivateModeAware;
import unnamed.PrivateModeHelper;

public class PrivateFrameLayout extends LayoutDirectionFrameLayout implements PrivateModeAware {

    public PrivateFrameLayout(Context context) {
        super(context);
    }

    public PrivateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean privateMode;

    @Override
    public final void setPrivate(boolean isPrivate) {
        // Returning early on an unchanged flag skips a needless drawable-state refresh and helper
        // call.
        if (privateMode == isPrivate) return;
        privateMode = isPrivate;
        // This rebuilds the drawable state through onCreateDrawableState below, which reads the
        // new flag.
        refreshDrawableState();

        PrivateModeHelper.applyPrivate(this, isPrivate);
    }

    // drawable state attribute for private mode
    private static final int[] STATE_PRIVATE = new int[] { R.attr.state_private };

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (privateMode) {
            // The extra slot is reserved before super fills the array, so mergeDrawableStates has
            // room for the private state.
            extraSpace += STATE_PRIVATE.length;
            drawableState = super.onCreateDrawableState(extraSpace);
            mergeDrawableStates(drawableState, STATE_PRIVATE);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

}
