/*
 * Callback with a single no-argument method, onDismiss.
 */
package unnamed;

public interface DismissListener {

    void onDismiss();

}
