/*
 * Callback that receives the new left, top, right and bottom edge coordinates.
 */
package unnamed;

public interface BoundsListener {

    void onBoundsChanged(int left, int top, int right, int bottom);

}
