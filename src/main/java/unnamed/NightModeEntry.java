/*
 * The list-entry form of the night mode menu item: each bind reads the night_mode setting into
 * checked, and setChecked shows it as the view's activated state.
 */
package unnamed;

import android.view.ViewGroup;

import com.opera.android.OperaMenu;
import com.opera.android.R;

/**
 * The night mode entry of the main menu, checked while night mode is on; a long press opens
 * the night mode settings.
 */
public final class NightModeEntry extends MenuEntry implements CheckableItem {
    private static final int ID = R.id.menu_night_mode;
    private boolean checked;

    public NightModeEntry(MenuItemType type) {
        super(ID, 0, R.string.menu_night_mode, type);
        // Set in the constructor, so every entry of this kind accepts long presses.
        longClickable = true;
    }

    @Override
    public void bind(ViewGroup itemView, OperaMenu menu) {
        super.bind(itemView, menu);
        // Read again on every bind, so the entry shows the current setting.
        setChecked(AppServices.createLocationHelper().getBoolean("night_mode"));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // Until it is bound there may be no view, so only the field changes.
        if (view != null) {
            view.setActivated(checked);
        }
    }
}
