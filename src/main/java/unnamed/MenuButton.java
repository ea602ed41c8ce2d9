/*
 * Holds one row button's id, icon and description ids and, after bind, the button itself. bind
 * sets the view id and makes the menu the button's click listener.
 */
package unnamed;

import android.view.View;

import com.opera.android.OperaMenu;
import com.opera.android.R;
import com.opera.android.custom_views.StylingImageButton;

/**
 * A button of the main menu's button row: its view id, icon and description.
 */
public class MenuButton {
    public final int id;
    final int iconId;
    final int textId;
    View view;

    public MenuButton(int id, int iconId, int textId) {
        this.id = id;
        this.iconId = iconId;
        this.textId = textId;
    }

    public void bind(StylingImageButton button, OperaMenu menu) {
        view = button;
        button.setId(id);
        button.setOnClickListener(menu);
        // A zero id means none: no content description, or no icon, is set.
        if (textId != 0) {
            button.setContentDescription(button.getResources().getString(textId));
        }
        if (iconId != 0) {
            // Resolved through MenuEntry.iconDrawable. A result of 0 leaves the button's current
            // image.
            int drawable = MenuEntry.iconDrawable(button.getResources(), iconId);
            if (drawable != 0) {
                button.setImageResource(drawable);
            }
        }
    }

    /**
     * The forward button's long press shows the tab's forward history.
     */
    public boolean isLongClickable() {
        return id == R.id.menu_forward;
    }
}
