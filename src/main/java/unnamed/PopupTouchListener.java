/*
 * Touch handler for a popup hint. A touch inside the content view's hit rectangle runs the click
 * listener, marks the hint clicked, dismisses it and consumes the event; any other touch is passed
 * on.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class PopupTouchListener
    implements View.OnTouchListener
{

    private final HintPopup hint;

    PopupTouchListener(HintPopup hintpopup)
    {
        hint = hintpopup;
    }

    // A touch inside the popup content counts as a click on the hint.
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        boolean flag = true;
        HintPopup hintpopup = hint;
        Rect rect = new Rect();
        hintpopup.popup.getContentView().getHitRect(rect);
        // Event coordinates are truncated to int before the test, so a touch at x 10.9 is tested
        // as 10.
        if (rect.contains((int)motionevent.getX(), (int)motionevent.getY()))
        {
            if (hintpopup.clickListener != null)
                hintpopup.clickListener.onClick();
            // clicked is set before dismiss runs, so it is already true during the dismissal.
            hintpopup.clicked = true;
            hintpopup.dismiss();
        } else
        {
            // Returning false lets the touch reach other handlers.
            flag = false;
        }
        return flag;
    }
}
