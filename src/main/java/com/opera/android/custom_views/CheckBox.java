/*
 * Keeps a boolean checked state for a clickable, focusable text view. It exposes that state
 * through the drawable state, using state_checked, and through accessibility events and node info.
 * A click toggles the state, and every real change refreshes the drawable state and notifies the
 * listener. When built from attributes, an integer mode places a check indicator on the left (1),
 * on the right (2), or nowhere (3).
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Checkable;

import com.opera.android.R;

import unnamed.CheckIndicator;
import unnamed.CheckedChangeListener;
import unnamed.DrawableStateRefreshable;

/**
 * A checkable {@link StylingTextView} that can show a {@link CheckIndicator}.
 * Changes of the checked state are reported to {@link #checkedListener}.
 */
public class CheckBox extends StylingTextView implements Checkable, DrawableStateRefreshable {
    /**
     * The single state merged into the drawable state while checked.
     */
    private static final int[] CHECKED_STATE = new int[]{android.R.attr.state_checked};

    private boolean checked;

    private CheckIndicator indicator;
    /**
     * Defaults to the right side; the Context-only constructor never reads attributes, so it
     * creates no indicator at all.
     */
    private int mode = 2;
    private int indicatorSize;

    public CheckBox(Context context) {
        super(context);
        this.setClickable(true);
        this.setFocusable(true);
    }

    public CheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setClickable(true);
        this.setFocusable(true);
        readAttributes(context, attributeSet);
    }

    public CheckBox(Context context, AttributeSet attributeSet, int defaultStyle) {
        super(context, attributeSet, defaultStyle);
        this.setClickable(true);
        this.setFocusable(true);
        readAttributes(context, attributeSet);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.Checkbox);
        mode = a.getInteger(0, mode);
        indicatorSize = a.getDimensionPixelSize(2, 0);
        // The listener field is still null here, so the initial checked value is applied without a
        // notification.
        this.setChecked(a.getBoolean(1, false));
        a.recycle();

        if (mode != 3) {
            indicator = new CheckIndicator(this, context);
            // A mode other than 1, 2 or 3 creates an indicator but attaches it to neither side.
            Drawable leftDrawable = mode == 1 ? indicator : null;
            Drawable rightDrawable = mode == 2 ? indicator : null;
            setDrawables(leftDrawable, rightDrawable, true);
        }
    }

    /**
     * The indicator mode; 3 means no indicator is shown.
     */
    public static int getMode(CheckBox checkBox) {
        return checkBox.mode;
    }

    /**
     * Size of the indicator width and height.
     */
    public static int getIndicatorSize(CheckBox checkBox) {
        return checkBox.indicatorSize;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // The indicator is invalidated so it redraws with the new drawable state.
        if (indicator != null) {
            indicator.invalidateSelf();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public final void onThemeChanged() {
        super.onThemeChanged();
        if (indicator == null) {
            return;
        }
        invalidate();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        if (isChecked()) {
            // One extra slot is reserved so that state_checked can be merged into the array.
            return mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), CHECKED_STATE);
        }
        return super.onCreateDrawableState(extraSpace);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setChecked(checked);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setChecked(checked);
    }

    @Override
    public boolean performClick() {
        // The state is toggled before the superclass runs any click listener, so the listener
        // already sees the new value.
        toggle();

        final boolean handled = super.performClick();
        if (!handled) {
            // No click listener handled the click, so play the sound here.
            playSoundEffect(SoundEffectConstants.CLICK);
        }

        return handled;
    }

    @Override
    public void setChecked(boolean check) {
        // Setting the same value does nothing, so the listener fires only on actual changes.
        if (checked != check) {
            checked = check;
            // This rebuilds the drawable state through onCreateDrawableState, adding or dropping
            // state_checked.
            refreshDrawableState();

            if (checkedListener != null) {
                checkedListener.onCheckedChanged(this);
            }
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * Notified when the checked state changes.
     */
    public CheckedChangeListener checkedListener;
}
