package unnamed;

public class MediaPermissionRequest {
}
