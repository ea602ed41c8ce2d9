package unnamed;

/**
 * A dialog that a tab asks to show.
 */
public interface DialogSpec {
}
