/*
 * What PermissionStore needs from the activity: a context, a way to request a permission with a
 * request code, and whether to explain the request first.
 */
package unnamed;

import android.content.Context;

/**
 * The activity that can ask the user for permissions.
 */
public interface PermissionHost {
    Context getContext();

    /** Opens a settings screen, given by its intent action, for this app. */
    void openSettings(String action);

    void requestPermission(String permission, int requestCode);

    boolean shouldShowRationale(String permission);
}
