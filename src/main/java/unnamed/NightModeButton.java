/*
 * A menu button that mirrors the night_mode setting. Each bind reads the setting into checked, and
 * setChecked shows the state as the bound view's activated state; the button also reports that it
 * takes long presses.
 */
package unnamed;

import com.opera.android.OperaMenu;
import com.opera.android.R;
import com.opera.android.custom_views.StylingImageButton;

/**
 * The night mode button of the main menu, shown activated while night mode is on; a long
 * press opens the night mode settings.
 */
public final class NightModeButton extends MenuButton implements CheckableItem {
    private boolean checked;

    public NightModeButton() {
        super(R.id.menu_night_mode, 0, R.string.menu_night_mode);
    }

    @Override
    public void bind(StylingImageButton button, OperaMenu menu) {
        super.bind(button, menu);
        // Read again on every bind, so a reused button shows the current setting.
        setChecked(AppServices.createLocationHelper().getBoolean("night_mode"));
    }

    @Override
    public boolean isLongClickable() {
        return true;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Before binding there may be no view; then only the field changes.
        if (view != null) {
            view.setActivated(checked);
        }
    }
}
