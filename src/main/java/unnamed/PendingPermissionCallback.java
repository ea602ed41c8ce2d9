package unnamed;

public class PendingPermissionCallback {
}
