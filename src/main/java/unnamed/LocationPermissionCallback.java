package unnamed;

public class LocationPermissionCallback {
}
