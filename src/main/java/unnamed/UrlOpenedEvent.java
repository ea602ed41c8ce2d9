/*
 * Event with no data; only this package can create it.
 */
package unnamed;

public class UrlOpenedEvent {
    UrlOpenedEvent(byte unused) {
    }
}
