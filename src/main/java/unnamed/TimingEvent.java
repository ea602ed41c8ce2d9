/*
 * An immutable pair of a metric and its duration; this class does not fix the units.
 */
package unnamed;

public class TimingEvent {
    public final TimingMetric metric;
    public final long duration;

    public TimingEvent(TimingMetric metric, long duration) {
        this.metric = metric;
        this.duration = duration;
    }
}
