/*
 * Control over a shown checkbox popup: dismiss it, and get or set a row's checked, enabled and
 * visible state by id.
 */
package unnamed;

public interface CheckboxStateListener {
    void onDismiss();

    void setChecked(int id, boolean checked);

    boolean isChecked(int id);

    void setEnabled(int id, boolean enabled);

    void setVisible(int id, boolean visible);
}
