/*
 * A linear layout that tracks a private-mode flag, adds state_private to its drawable state while
 * the flag is on, and passes the flag to PrivateModeHelper. Subclasses can read the flag through
 * getPrivateMode and react through onPrivateChanged, which runs only when the flag actually
 * changes.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.R;
import unnamed.PrivateModeAware;
import unnamed.PrivateModeHelper;

public class PrivateLinearLayout extends LayoutDirectionLinearLayout implements PrivateModeAware {

    public PrivateLinearLayout(Context context) {
        super(context);
    }

    public PrivateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
    }

    protected boolean privateMode;

    @Override
    public void setPrivate(boolean isPrivate) {
        if (privateMode == isPrivate) return;
        privateMode = isPrivate;
        // Triggers onCreateDrawableState below, so the merged state follows the new flag.
        refreshDrawableState();

        PrivateModeHelper.applyPrivate(this, isPrivate);
        // Runs after the helper has applied the mode, so overrides see the updated children.
        onPrivateChanged();
    }

    protected final boolean getPrivateMode() {
        return privateMode;
    }

    /**
     * Expanded private state
     */
    private static final int[] STATE_PRIVATE = new int[] { R.attr.state_private };


    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        final int[] drawableState;
        if (privateMode) {
            // The array is grown by the private state's length before super fills it, leaving room
            // for the merge.
            extraSpace += STATE_PRIVATE.length;
            drawableState = super.onCreateDrawableState(extraSpace);
            mergeDrawableStates(drawableState, STATE_PRIVATE);
        } else {
            drawableState = super.onCreateDrawableState(extraSpace);
        }
        return drawableState;
    }

    /**
     * Called when private mode state change occurs.
     */
    public void onPrivateChanged() {
    }
}
