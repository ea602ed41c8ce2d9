/*
 * Event object carrying the counter key that records an add-to-homescreen result.
 */
package unnamed;

public class AddToHomescreenEvent {
    public final CounterKey result;

    public AddToHomescreenEvent(CounterKey result) {
        this.result = result;
    }
}
