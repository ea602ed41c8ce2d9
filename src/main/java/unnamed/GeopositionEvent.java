/*
 * Event carrying a position lookup's result text, fixed at construction.
 */
package unnamed;

public class GeopositionEvent {
    public final String result;

    public GeopositionEvent(String result) {
        this.result = result;
    }
}
