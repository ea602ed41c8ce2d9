package unnamed;

import android.widget.CompoundButton;

/**
 * Told when a settings switch is turned on or off.
 */
public interface SwitchListener {
    void onSwitchSelected(CompoundButton button, boolean checked);
}
