package unnamed;

public class MediaPermissionCallback {
}
