/*
 * Every method has a default, so implementers override either onAction and onDismissed or undo and
 * commitAll; overriding nothing makes tapping return false.
 */
package unnamed;

/**
 * Action of an undo snackbar: run when the user taps it, or told that the snackbar went away.
 * Callbacks use either pair of names; the snackbar's names hand on to the list's.
 */
public interface UndoCallback {
    default boolean onAction() {
        return undo();
    }

    default void onDismissed() {
        commitAll();
    }

    /** Undoes what the snackbar offers to undo; true when something was undone. */
    default boolean undo() {
        return false;
    }

    /** Makes final what can no longer be undone. */
    default void commitAll() {
    }
}
