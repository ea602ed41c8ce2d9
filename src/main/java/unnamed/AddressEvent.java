/*
 * Immutable event carrying the new install referrer address as a string.
 */
package unnamed;

/**
 * Tells that the referrer address the app was installed from has changed.
 */
public final class AddressEvent {
    public final String value;

    public AddressEvent(String value) {
        this.value = value;
    }
}
