/*
 * Event that wraps a response source's key in a TrackedKey and copies its flags.
 */
package unnamed;

class ResponseEvent {
    public final TrackedKey request;
    public final int flags;

    ResponseEvent(ResponseEventSource source) {
        request = new TrackedKey(source.key);
        flags = source.flags;
    }
}
