/*
 * Holds an anchor, offset and gravity and computes the anchor's screen rect on each getRect call,
 * so it follows the anchor if it moves.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Where a popup goes: next to the anchor view on the gravity's side, the offset away from it.
 * The rect is the anchor's place on screen, grown by the offset.
 */
public final class PopupPlacement implements AnchorRectProvider {
    public final View anchor;
    public final int offset;
    public final int gravity;

    public PopupPlacement(View anchor, int offset, int gravity) {
        this.anchor = anchor;
        this.offset = offset;
        this.gravity = gravity;
    }

    /** Whether the gravity has all the bits of the flag. */
    public static boolean hasGravity(int gravity, int flag) {
        // Example: gravity 0x35 with flag 0x05 is true; with flag 0x0A it is false.
        return (gravity & flag) == flag;
    }

    @Override
    public Rect getRect() {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
                location[1] + anchor.getHeight());
        // A negative inset grows each side: an anchor at (100, 200), 50 by 20, with offset 8 gives
        // (92, 192, 158, 228).
        rect.inset(-offset, -offset);
        return rect;
    }
}
