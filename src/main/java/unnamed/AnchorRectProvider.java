/*
 * Single method returning the rectangle a popup anchors to.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Supplies the screen rectangle a popup points at.
 */
public interface AnchorRectProvider {
    Rect getRect();
}
