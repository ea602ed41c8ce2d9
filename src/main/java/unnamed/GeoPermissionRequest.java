package unnamed;

public class GeoPermissionRequest {
}
