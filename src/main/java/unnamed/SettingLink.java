/*
 * Shows a setting's options as a popup menu at the anchor view and stores the index that is
 * tapped. Unlike the base dialog, it does not mark the current value.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.opera.android.settings.SettingsManager;

/**
 * A setting request whose options drop down from its anchor view as a list of links.
 */
public final class SettingLink extends SettingRequest {
    private SettingLink(String description, String key) {
        super(description, key);
    }

    public static SettingLink create(String description, String key) {
        return new SettingLink(description, key);
    }

    @Override
    public final void show(Context context) {
        // Gets the SettingsManager from the same factory that the base class uses.
        final SettingsManager settings = AppServices.createLocationHelper();
        // Anchors the menu to the anchorView that the caller set, with Gravity.END aligning it to
        // the anchor's end edge.
        PopupMenu popup = new PopupMenu(context, this.anchorView, Gravity.END);
        String[] labels = settings.getOptionLabels(context, this.key);
        for (int i = 0; i < labels.length; i++) {
            // The item id and the order are both the label index, so with labels [Off, On],
            // tapping On stores 1 under key.
            popup.getMenu().add(Menu.NONE, i, i, labels[i]);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                settings.setInt(key, item.getItemId());
                // Returning true marks the click as handled; the popup closes on its own after an
                // item click.
                return true;
            }
        });
        popup.show();
    }
}
