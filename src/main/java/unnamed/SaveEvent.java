/*
 * An event pairing a save method with a save format, both as StatsCode values.
 */
package unnamed;

public class SaveEvent {
    public final StatsCode method;
    public final StatsCode format;

    public SaveEvent(StatsCode method, StatsCode format) {
        this.method = method;
        this.format = format;
    }
}
