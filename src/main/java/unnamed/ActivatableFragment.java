/*
 * Implemented by fragments; callers invoke these two callbacks as the top of the stack changes.
 */
package unnamed;

/**
 * A fragment that is told when it becomes, or stops being, the top of the fragment stack.
 */
public interface ActivatableFragment {
    void onActivated();

    void onDeactivated();
}
