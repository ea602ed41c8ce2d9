/*
 * Plain int constants rather than an enum, so alignments are passed and compared as numbers 0 to
 * 3.
 */
package unnamed;

/**
 * The corner of the anchor that a popup lines up with.
 */
public final class PopupAlignment {
    public static final int TOP_LEFT = 0;
    public static final int TOP_RIGHT = 1;
    public static final int BOTTOM_LEFT = 2;
    public static final int BOTTOM_RIGHT = 3;

    private PopupAlignment() {
    }
}
