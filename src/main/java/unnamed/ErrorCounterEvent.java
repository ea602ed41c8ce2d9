/*
 * Carries the CounterKey of an error that is to be counted.
 */
package unnamed;

public class ErrorCounterEvent {
    public final CounterKey error;

    public ErrorCounterEvent(CounterKey error) {
        this.error = error;
    }
}
