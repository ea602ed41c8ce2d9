/*
 * Receives the check box whose state changed, so one listener can serve several.
 */
package unnamed;

import com.opera.android.custom_views.CheckBox;

/**
 * Told when a check box is checked or unchecked.
 */
public interface CheckedChangeListener {
    void onCheckedChanged(CheckBox checkBox);
}
