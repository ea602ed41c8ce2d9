/*
 * Builds a new single-choice dialog each time show runs, with the option labels for key and the
 * stored value already checked. It writes the tapped index back at once, with no confirm button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.opera.android.settings.SettingsManager;

/**
 * Asks the user to pick one of the options of an int setting in a dialog, and stores the index
 * picked under the setting's key.
 */
public class SettingRequest {
    protected final String description;
    protected final String key;
    /** The view that the request belongs to. */
    public View anchorView;

    protected SettingRequest(String description, String key) {
        this.description = description;
        this.key = key;
    }

    /**
     * The factory and the protected constructor let SettingLink reuse description, key and
     * anchorView while replacing show.
     */
    public static SettingRequest create(String description, String key) {
        return new SettingRequest(description, key);
    }

    public void show(Context context) {
        final SettingsManager settings = AppServices.createLocationHelper();
        // The stored int is used as the checked position, so stored values and label order must
        // agree: a stored 2 checks the third label.
        new AlertDialog.Builder(context).setTitle(this.description)
                .setSingleChoiceItems(settings.getOptionLabels(context, this.key), settings.getInt(this.key),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is stored before the dialog is dismissed, so the value
                                // is saved on the same tap that closes it.
                                settings.setInt(key, which);
                                dialog.dismiss();
                            }
                        })
                .show();
    }
}
