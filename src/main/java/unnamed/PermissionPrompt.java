/*
 * Builds a confirm dialog titled with the requesting origin, with allow and deny buttons captioned
 * from the request. A click stores the origin in the chosen list, when that list id is not null,
 * and then answers the callback. Cancelling answers cancel and stores nothing. dismiss closes the
 * dialog it made and forgets it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.opera.android.settings.SettingsManager;

import java.util.List;

/**
 * Asks whether a page may have what it asks for. The answer goes to the request, and the page's
 * origin joins the request's allow or deny list, so that it is not asked again.
 */
public final class PermissionPrompt implements DialogProvider, DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    private final PendingPermission permission;
    private ConfirmDialog dialog;

    public PermissionPrompt(PendingPermission permission) {
        this.permission = permission;
    }

    @Override
    public ManagedDialog create(Context context, Tab tab) {
        dialog = new ConfirmDialog(context);
        dialog.setTitle(permission.origin);
        dialog.setPositiveButton(permission.allowCaptionId, this);
        dialog.setNegativeButton(permission.denyCaptionId, this);
        dialog.setOnCancelListener(this);
        return dialog;
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Any button other than the positive one counts as a denial.
        boolean allowed = which == DialogInterface.BUTTON_POSITIVE;
        String listId = allowed ? permission.allowListId : permission.denyListId;
        if (listId != null) {
            SettingsManager settings = AppServices.getSettingsManager();
            // The list is read, extended with the origin and written back whole with putList.
            List<String> origins = settings.getList(listId, true);
            origins.add(permission.origin);
            settings.putList(listId, origins);
        }
        // The setting is saved before the callback runs, so anything the callback triggers already
        // sees the new list.
        if (allowed) {
            permission.callback.grant();
        } else {
            permission.callback.deny();
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        permission.callback.cancel();
    }
}
