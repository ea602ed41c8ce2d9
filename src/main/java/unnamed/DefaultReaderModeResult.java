/*
 * Int constants for the reader mode sheet's outcome, passed to DefaultReaderModeListener.onClosed;
 * the class cannot be instantiated.
 */
package unnamed;

/**
 * The answer given in the reader mode sheet: none when it was closed without one.
 */
public final class DefaultReaderModeResult {
    public static final int NONE = 0;
    public static final int POSITIVE = 1;
    public static final int NEGATIVE = 2;

    private DefaultReaderModeResult() {
    }
}
