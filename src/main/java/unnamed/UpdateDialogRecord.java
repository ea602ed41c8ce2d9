/*
 * Mutable record of an update dialog: whether this was its first showing, and the button recorded.
 */
package unnamed;

public final class UpdateDialogRecord {
    private boolean firstShown;
    private DialogButton button;

    public void setFirstShown(boolean firstShown) {
        this.firstShown = firstShown;
    }

    public void setButton(DialogButton button) {
        this.button = button;
    }
}
