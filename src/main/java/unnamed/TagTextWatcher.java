/*
 * Reacts to edits and editor actions on a tag's text field by asking the popup to recompute its
 * submit button, and holds no state besides the popup.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.TextView;

import com.opera.android.recommendations.feedback.InAppropriatePopup;

/**
 * Updates the feedback sheet's submit button as the text of a tag input changes or its editing
 * ends.
 */
public final class TagTextWatcher implements TextWatcher, TextView.OnEditorActionListener {
    private final InAppropriatePopup popup;

    public TagTextWatcher(InAppropriatePopup popup, byte unused) {
        this.popup = popup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs once per edit, after the text has changed, so the popup reads the new text.
        InAppropriatePopup.updateSubmitState(popup);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returns false so the field's default handling of the action still runs after the update.
        InAppropriatePopup.updateSubmitState(popup);
        return false;
    }
}
