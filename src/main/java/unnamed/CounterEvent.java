/*
 * An event carrying the key of the counter it names.
 */
package unnamed;

public class CounterEvent {
    public final CounterKey counter;

    public CounterEvent(CounterKey counter) {
        this.counter = counter;
    }
}
