/*
 * Receives media player error codes. ErrorHandler implements it.
 */
package unnamed;

public interface VideoListener {
    boolean onError(int what, int extra);
}
