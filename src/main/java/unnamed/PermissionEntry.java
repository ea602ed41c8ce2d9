package unnamed;

public class PermissionEntry {
}
