/*
 * A mutable record of a tile click's kind and position, filled through setters; it has no getters.
 */
package unnamed;

public final class TileClickRecord {
    private TileKind kind;
    private int position;

    public void setKind(TileKind kind) {
        this.kind = kind;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
