/*
 * A grant with a list counts as granted only when the list has at least one entry, so null or
 * empty gives false. onPermissionResult does nothing unless overridden.
 */
package unnamed;

/**
 * Answer to a permission request. The permission store calls grant, deny or cancel; by default
 * they all end in onPermissionResult, which a caller that only needs a yes or no overrides.
 */
public abstract class PermissionCallback {
    public void grant() {
        onPermissionResult(true);
    }

    public void grant(String[] permissions) {
        onPermissionResult(permissions != null && permissions.length > 0);
    }

    public void deny() {
        onPermissionResult(false);
    }

    public void cancel() {
        onPermissionResult(false);
    }

    public void onPermissionResult(boolean granted) {
    }
}
