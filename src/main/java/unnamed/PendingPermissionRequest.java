/*
 * Pairs a permission name with the callback that PermissionStore answers once the system reports a
 * result.
 */
package unnamed;

/**
 * A permission request that waits for the user's answer.
 */
public final class PendingPermissionRequest {
    final String permission;
    final PermissionCallback listener;

    PendingPermissionRequest(String permission, PermissionCallback listener) {
        this.permission = permission;
        this.listener = listener;
    }
}
