/*
 * Event object carrying the counter key of an add-on occurrence.
 */
package unnamed;

public class AddOnEvent {
    public final CounterKey counter;

    public AddOnEvent(CounterKey counter) {
        this.counter = counter;
    }
}
