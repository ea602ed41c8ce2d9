/*
 * Listens to an editable text field and closes the activity's menu as soon as the field gains
 * focus.
 */
package unnamed;

import com.opera.android.custom_views.ObservableEditText;

/**
 * Closes the main menu while a comment is typed.
 */
final class CommentInputListener implements ObservableEditText.Listener {
    private final BrowserActivity activity;

    CommentInputListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(ObservableEditText text) {
    }

    @Override
    public void onFocusChanged(ObservableEditText text, boolean focused) {
        // Loss of focus and text changes are ignored, so nothing here reopens the menu.
        if (focused) {
            activity.closeMenu();
        }
    }
}
