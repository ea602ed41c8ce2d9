/*
 * Shows a dialog with one night mode checkbox, seeded from the night_mode setting. Ticking only
 * changes a local copy; the setting is written only when OK is pressed, so cancelling or
 * dismissing leaves it as it was.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.opera.android.settings.SettingsManager;

/**
 * The night mode settings: on, or off.
 */
public final class NightModeSettings {
    private NightModeSettings() {
    }

    public static void show(Context context) {
        final SettingsManager settings = AppServices.createLocationHelper();
        // A one-element array, so the anonymous listeners can change it; the dialog also reads it
        // for the initial check state.
        final boolean[] checked = {settings.getBoolean("night_mode")};
        new AlertDialog.Builder(context)
                .setTitle("Night mode")
                .setMultiChoiceItems(new CharSequence[]{"Night mode"}, checked,
                        new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                // which is always 0, since the list has a single item.
                                checked[0] = isChecked;
                            }
                        })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes the state the box was left in, even when it is unchanged.
                        settings.setBoolean("night_mode", checked[0]);
                    }
                })
                .show();
    }
}
