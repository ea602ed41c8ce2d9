package unnamed;

public class PendingPermission {
}
