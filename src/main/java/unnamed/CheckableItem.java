/*
 * Callers change the state with setChecked and read it back with isChecked.
 */
package unnamed;

/**
 * A menu item with a checked state.
 */
public interface CheckableItem {
    boolean isChecked();

    void setChecked(boolean checked);
}
