/*
 * Receives media player info codes with their extra value. InfoHandler implements it.
 */
package unnamed;

public interface NativeListener {
    boolean onInfo(int what, int extra);
}
