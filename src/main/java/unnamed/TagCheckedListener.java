/*
 * Forwards every check or uncheck of a tag box to the popup's static submit-state update, so the
 * button is recomputed from the popup's state rather than from this one box.
 */
package unnamed;

import com.opera.android.custom_views.CheckBox;
import com.opera.android.recommendations.feedback.InAppropriatePopup;

/**
 * Enables the feedback sheet's submit button as soon as a tag is checked, and disables it when
 * none is.
 */
public final class TagCheckedListener implements CheckedChangeListener {
    private final InAppropriatePopup popup;

    public TagCheckedListener(InAppropriatePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(CheckBox checkBox) {
        InAppropriatePopup.updateSubmitState(popup);
    }
}
