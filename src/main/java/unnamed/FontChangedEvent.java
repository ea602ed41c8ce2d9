/*
 * An event with a reset flag and a font size, both fixed at construction.
 */
package unnamed;

public class FontChangedEvent {
    public final boolean reset;
    public final int size;

    public FontChangedEvent(boolean reset, int size) {
        this.reset = reset;
        this.size = size;
    }
}
