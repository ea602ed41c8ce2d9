/*
 * Builds a two-state background once, in the constructor, and sets it on the button, which then
 * switches colors by itself as its pressed state changes.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import com.opera.android.browser.ErrorPageSearchButton;

/**
 * Gives the error page's search button its look: the normal color, and the pressed color while
 * it is touched.
 */
public final class SearchButtonPresenter {
    final ErrorPageSearchButton button;

    public SearchButtonPresenter(ErrorPageSearchButton button, int normalColor, int pressedColor) {
        this.button = button;
        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first state set that matches, so the pressed entry has to
        // come before the catch-all one.
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
        // An empty state set matches every state, so this is the fallback; added first, it would
        // hide the pressed color.
        background.addState(new int[0], new ColorDrawable(normalColor));
        button.setBackground(background);
    }
}
