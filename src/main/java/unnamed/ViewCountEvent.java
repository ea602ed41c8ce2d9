/*
 * Event object that carries one immutable int value.
 */
package unnamed;

public class ViewCountEvent {
    public final int value;

    public ViewCountEvent(int value) {
        this.value = value;
    }
}
