/*
 * For each touch it decides whether a clickable span lies under the finger. The touch point is
 * turned into text-layout coordinates, then into a character offset, and the spans at that offset
 * are looked up.
 */
package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the clickable spans of a text view take taps, and leaves every other touch, such as a
 * click on the whole view, to the view.
 */
public final class ClickableSpanMovementMethod extends BaseMovementMethod {
    /**
     * One shared instance, made on the first getInstance call.
     */
    private static ClickableSpanMovementMethod instance;

    public static ClickableSpanMovementMethod getInstance() {
        if (instance == null) {
            instance = new ClickableSpanMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
        int action = event.getActionMasked();
        // Only down and up matter; moves and cancels return false, so the view keeps them.
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Padding is removed and scroll added to reach layout coordinates; a tap at x=120 with 20
        // px of left padding and no scroll lands at x=100.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = text.getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        // The down is claimed too, so the matching up arrives here, but only the up fires the
        // first span's onClick.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(widget);
        }
        return true;
    }
}
