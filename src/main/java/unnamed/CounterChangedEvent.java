/*
 * Immutable record of one counter update: the counter, its new stored value and the value it
 * replaced.
 */
package unnamed;

final class CounterChangedEvent {
    public final StatsCounter type;
    public final int value;
    public final int previousValue;

    CounterChangedEvent(StatsCounter type, int value, int previousValue) {
        this.type = type;
        this.value = value;
        this.previousValue = previousValue;
    }
}
