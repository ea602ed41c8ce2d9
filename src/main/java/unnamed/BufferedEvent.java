/*
 * Immutable pair of an event code and its payload, stored while buffering.
 */
package unnamed;

final class BufferedEvent {
    public final int code;
    public final Object data;

    BufferedEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }
}
