/*
 * Callback with a single no-argument method, onShow.
 */
package unnamed;

public interface ShowListener {

    void onShow();

}
