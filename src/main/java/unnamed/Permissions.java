/*
 * Checks a permission against the app context for this process's own pid and uid, and is true only
 * when the permission is granted.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Whether the app holds a runtime permission.
 */
public final class Permissions {
    private Permissions() {
    }

    public static boolean isGranted(String permission) {
        return ServiceLocator.getAppContext().checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }
}
