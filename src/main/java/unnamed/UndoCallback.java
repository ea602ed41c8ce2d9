package unnamed;

/**
 * Action of an undo snackbar: run when the user taps it, or told that it was dismissed.
 */
public interface UndoCallback {
    boolean onAction();

    void onDismissed();
}
