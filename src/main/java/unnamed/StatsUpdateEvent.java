/*
 * Empty event that AvroStats broadcasts each time a counter is incremented.
 */
package unnamed;

public final class StatsUpdateEvent {
    private StatsUpdateEvent() {}

    StatsUpdateEvent(byte marker) {
        this();
    }
}
