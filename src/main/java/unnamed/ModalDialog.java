package unnamed;

/**
 * A dialog a tab shows that the user must answer before going on.
 */
public interface ModalDialog {
}
