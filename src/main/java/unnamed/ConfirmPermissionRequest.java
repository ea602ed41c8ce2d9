package unnamed;

public class ConfirmPermissionRequest {
}
