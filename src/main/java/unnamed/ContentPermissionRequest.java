package unnamed;

public class ContentPermissionRequest {
}
