/*
 * An event reporting the location permission's new option value.
 */
package unnamed;

public class LocationPermissionEvent {
    public final OptionValue status;

    public LocationPermissionEvent(OptionValue status) {
        this.status = status;
    }
}
