/*
 * Event carrying a position lookup's error text, fixed at construction.
 */
package unnamed;

public class GeopositionErrorEvent {
    public final String error;

    public GeopositionErrorEvent(String error) {
        this.error = error;
    }
}
