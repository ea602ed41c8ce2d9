/*
 * Drives a checkbox popup: receives its state controller on show and item clicks by view id.
 */
package unnamed;

public interface CheckboxMenuHandler extends ActionListener {
    void bindCallbacks(CheckboxStateListener callbacks);

    boolean onItemClicked(int id);
}
