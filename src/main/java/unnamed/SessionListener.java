/*
 * Receives buffering progress as an int. BufferingHandler implements it.
 */
package unnamed;

public interface SessionListener {
    void onBufferingUpdate(int i);
}
