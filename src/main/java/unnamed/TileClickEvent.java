/*
 * Carries the kind and position of a clicked tile as plain ints.
 */
package unnamed;

public class TileClickEvent {
    public final int kind;
    public final int position;

    public TileClickEvent(int kind, int position) {
        this.kind = kind;
        this.position = position;
    }
}
