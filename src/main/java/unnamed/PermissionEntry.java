/*
 * Pairs a runtime permission name with the string resource id of the text explaining why it is
 * needed.
 */
package unnamed;

/**
 * The Android permission a page resource needs, with the text that explains why.
 */
final class PermissionEntry {
    final String permission;
    final int rationaleResId;

    PermissionEntry(String permission, int rationaleResId) {
        this.permission = permission;
        this.rationaleResId = rationaleResId;
    }
}
