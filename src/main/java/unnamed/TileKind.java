/*
 * The kinds of tile, used as the kind in TileClickRecord.
 */
package unnamed;

public enum TileKind {
    SPEED_DIAL, SUGGESTED, FOLDER
}
