/*
 * Two callbacks for the reader mode sheet; onClosed receives NONE, POSITIVE or NEGATIVE.
 */
package unnamed;

/**
 * Follows the sheet that asks about reader mode: told when it is shown, and when it closes with
 * the answer, one of DefaultReaderModeResult.
 */
public interface DefaultReaderModeListener {
    void onShown();

    void onClosed(int result);
}
