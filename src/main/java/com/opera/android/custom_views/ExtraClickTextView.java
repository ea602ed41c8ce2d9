/*
 * A styled text view with an extra click listener run at the start of performClick. With
 * clickAnywhere true every touch goes to the normal TextView handling; with it false, a touch is
 * handled only if it lands within the horizontal extent of the text line at its height, and
 * otherwise the method returns false.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ClickListenerHolder;
import unnamed.LayoutDirectionUtils;

public class ExtraClickTextView
        extends StylingTextView implements ClickListenerHolder {

    public boolean clickAnywhere = true;

    public ExtraClickTextView(Context context) {
        super(context);
    }

    public ExtraClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtraClickTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public View.OnClickListener clickListener;

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;

        if (clickAnywhere) {
            handled = super.onTouchEvent(event);
        } else {
            // Only touches on the text itself count, not on the empty space beside a line
            int lineCount = getLineCount();
            // With no lines or no layout yet, the event is left unhandled.
            if (lineCount > 0) {
                Layout layout = getLayout();
                if (layout != null) {
                    float y = event.getY();
                    int line = -1;
                    int i;

                    if (!(y < layout.getLineTop(0))) {
                        for (i = 0; i < lineCount; i++) {
                            if (y <= layout.getLineBottom(i)) {
                                line = i;
                                break;
                            }
                        }
                    }

                    // A y above the first line's top or below the last line's bottom finds no
                    // line, and the touch then goes to normal handling.
                    if (line < 0) {
                        handled = super.onTouchEvent(event);
                    } else {
                        float x = event.getX();
                        if (LayoutDirectionUtils.isRtl(this)) {
                            // For right-to-left text, x must be at least the view width minus
                            // right padding minus the line width, and at most getRight() minus
                            // right padding.
                            if (x >= getRight() - getLeft() - getPaddingRight() - layout.getLineWidth(line)
                                    && x <= getRight() - getPaddingRight()) {
                                handled = super.onTouchEvent(event);
                            }
                        } else {
                            float widthOfLine = layout.getLineWidth(line) + getPaddingLeft();
                            if (x <= widthOfLine && x >= getPaddingLeft()) {
                                handled = super.onTouchEvent(event);
                            }
                        }
                    }
                }
            }
        }

        return handled;
    }

    @Override
    public boolean performClick() {
        if (clickListener != null)
            clickListener.onClick(this);
        return super.performClick();
    }
}
