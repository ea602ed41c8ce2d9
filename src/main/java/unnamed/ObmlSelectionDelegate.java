package unnamed;

/**
 * Text selection on OBML pages; the selection itself lives in native code.
 */
public final class ObmlSelectionDelegate implements SelectionDelegate {
    public ObmlSelectionDelegate(byte unused) {
    }
}
