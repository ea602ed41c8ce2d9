/*
 * An event carrying one result of the location sharing dialog.
 */
package unnamed;

public class LocationDialogEvent {
    public final LocationDialogResult result;

    public LocationDialogEvent(LocationDialogResult result) {
        this.result = result;
    }
}
