/*
 * Int constants for dialog outcomes starting at 1, so 0 matches none of them; the class cannot be
 * instantiated.
 */
package unnamed;

/**
 * How a dialog was closed.
 */
public final class DialogResult {
    public static final int POSITIVE = 1;
    public static final int CANCELLED = 2;
    public static final int DOWNLOADED = 3;
    public static final int SCHEDULED = 4;

    private DialogResult() {
    }
}
