/*
 * Immutable event describing one origin lookup: how it was got, whether it succeeded, a detail
 * string, and client start and end times.
 */
package unnamed;

public class OriginEvent {
    public final OriginGetter getter;
    public final OriginStatus status;
    public final String detail;
    public final long clientStart;
    public final long clientEnd;

    public OriginEvent(OriginGetter getter, OriginStatus status, String detail, long clientStart, long clientEnd) {
        this.getter = getter;
        this.status = status;
        this.detail = detail;
        this.clientStart = clientStart;
        this.clientEnd = clientEnd;
    }
}
