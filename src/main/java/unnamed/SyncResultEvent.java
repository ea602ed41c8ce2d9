/*
 * An immutable event that holds the result string exactly as given, null included.
 */
package unnamed;

public class SyncResultEvent {
    public final String result;

    public SyncResultEvent(String result) {
        this.result = result;
    }
}
