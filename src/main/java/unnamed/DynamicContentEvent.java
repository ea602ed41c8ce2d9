/*
 * Carries one delivery: the content type, a number and the raw bytes. DynamicContent ignores
 * deliveries whose data is null.
 */
package unnamed;

/**
 * Posted when native code delivers dynamic content of a type.
 */
public class DynamicContentEvent {
    public final DynamicContentType type;
    public final int value;
    public final byte[] data;

    public DynamicContentEvent(DynamicContentType type, int value, byte[] data) {
        this.type = type;
        this.value = value;
        this.data = data;
    }
}
