/*
 * Callback that receives the side of a touched compound drawable.
 */
package unnamed;

public interface DrawableTouchListener {
  boolean onDrawableTouch(int drawableSide);
}
