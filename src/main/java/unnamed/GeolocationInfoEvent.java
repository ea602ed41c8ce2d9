/*
 * Event carrying whether location access was granted or denied.
 */
package unnamed;

public class GeolocationInfoEvent {
    public final GeolocationStatus status;

    public GeolocationInfoEvent(GeolocationStatus status) {
        this.status = status;
    }
}
