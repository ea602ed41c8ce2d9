/*
 * Integer codes for queued UI requests; DIALOG is public and SHEET is package-private.
 */
package unnamed;

/**
 * The kinds of UI request a tab can queue.
 */
public final class RequestType {
    public static final int DIALOG = 1;
    static final int SHEET = 2;

    private RequestType() {
    }
}
