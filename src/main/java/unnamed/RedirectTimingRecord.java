/*
 * A mutable record of a redirect timing, filled through setters; where the event holds a
 * NetworkType, this record holds a ConnectionClass.
 */
package unnamed;

public final class RedirectTimingRecord {
    private long duration;
    private ConnectionClass connectionClass;
    private String target;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setConnectionClass(ConnectionClass connectionClass) {
        this.connectionClass = connectionClass;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
