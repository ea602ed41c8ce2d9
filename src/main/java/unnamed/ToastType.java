/*
 * Holds only int codes, and the class cannot be instantiated.
 */
package unnamed;

/**
 * Codes of the error toasts, posted as {@link ErrorCodeEvent}s.
 */
public final class ToastType {
    /**
     * Nothing could open a file.
     */
    public static final int OPEN_FAILED = 1;

    private ToastType() {
    }
}
