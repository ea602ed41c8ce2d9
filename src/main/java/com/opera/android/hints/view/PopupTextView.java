/*
 * Text view for hint popups that limits its line count and narrows to its text after each layout.
 * When the text wraps to more than five lines, it asks the listener to hide the hint. When it
 * wraps to several lines, it shrinks to the line with the most characters and asks the listener to
 * relayout.
 */
package com.opera.android.hints.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import com.opera.android.custom_views.StylingTextView;

import unnamed.HintPopupController;

public class PopupTextView extends StylingTextView {
    public HintPopupController listener;

    /**
     * True while the right padding is cut to offset trailing whitespace; basePaddingRight keeps
     * the padding from before the cut, so repeated layouts don't compound it.
     */
    private boolean rightShifted;
    private int basePaddingRight;

    public PopupTextView(Context context) {
        this(context, null);
    }

    public PopupTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PopupTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (getLineCount() > 5 && listener != null) {
            listener.hideHint();
        }

        // Shrink the view to the width of the line with the most characters
        if (getLineCount() > 1) {
            Layout layout = getLayout();
            int rightmostLineIndex = 0;
            int rightmostLineIndexAccuracy = layout.getLineEnd(0);
            int charIndex = layout.getLineEnd(0);
            for (int i = 1, n = getLineCount(); i < n; ++i) {
                int nextCharIndex = layout.getLineEnd(i);
                int accuracy = nextCharIndex - charIndex;
                if (accuracy > rightmostLineIndexAccuracy) {
                    rightmostLineIndex = i;
                    rightmostLineIndexAccuracy = accuracy;
                }
                charIndex = nextCharIndex;
            }
            int width = (int) Math.ceil(getLayout().getLineWidth(rightmostLineIndex))
                    + getPaddingLeft() + getPaddingRight();
            if (width < getWidth()) {
                setMaxWidth(width);
                // getLineWidth includes trailing whitespace and getLineMax excludes it, so the
                // difference is the trailing space width, taken off the right padding.
                int rightShift = (int) (Math.ceil(getLayout().getLineWidth(rightmostLineIndex))
                        - Math.ceil(getLayout().getLineMax(rightmostLineIndex)));
                if (!rightShifted) {
                    basePaddingRight = getPaddingRight();
                }
                boolean shifted = rightShift > 0;
                if (rightShifted != shifted) {
                    rightShifted = shifted;
                    setPadding(getPaddingLeft(), getPaddingTop(),
                            rightShifted ? basePaddingRight - rightShift : basePaddingRight,
                            getPaddingBottom());
                }
                if (listener != null) {
                    listener.relayout();
                }
            }
        }
    }
}
