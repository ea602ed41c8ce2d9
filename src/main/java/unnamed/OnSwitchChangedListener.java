/*
 * Single-method callback that receives the SwitchButton that changed.
 */
package unnamed;

import com.opera.android.settings.SwitchButton;

/**
 * Told when a settings switch is flipped.
 */
public interface OnSwitchChangedListener {
    void onSwitchChanged(SwitchButton button);
}
