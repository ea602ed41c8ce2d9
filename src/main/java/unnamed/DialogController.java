package unnamed;

/**
 * A dialog that a fragment shows and closes.
 */
public interface DialogController {
    void close();
}
