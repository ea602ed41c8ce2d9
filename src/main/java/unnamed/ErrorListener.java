/*
 * Receives the new video width and height. VideoSizeChangeHandler implements it.
 */
package unnamed;

public interface ErrorListener {
    void onVideoSizeChanged(int width, int height);
}
