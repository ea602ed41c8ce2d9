/*
 * Fixed placement: gravity 17, which is Gravity.CENTER, with zero x and y offsets.
 */
package unnamed;

public final class ViewPlacement {
    public final int gravity = 17;
    public final float offsetX = 0.0f;
    public final float offsetY = 0.0f;

    public ViewPlacement() {
    }
}
