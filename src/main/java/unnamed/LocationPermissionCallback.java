/*
 * Wraps a page's permission callback. Deny and cancel pass straight through, while grant hands the
 * wrapped callback to the system permission request instead of granting directly.
 */
package unnamed;

/**
 * Forwards a page's location request once the app itself may use the location: a grant first
 * asks Android for the permission.
 */
final class LocationPermissionCallback extends PermissionCallback {
    private final PermissionCallback callback;

    LocationPermissionCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void grant() {
        BrowserTabController.requestLocationPermission(callback);
    }

    @Override
    public void deny() {
        callback.deny();
    }

    @Override
    public void cancel() {
        callback.cancel();
    }
}
