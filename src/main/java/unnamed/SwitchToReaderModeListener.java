/*
 * Results arrive as plain ints, so nothing here checks that a value is one of the defined
 * constants.
 */
package unnamed;

/**
 * Follows the sheet that asks about reader mode: told when it is shown, and when it closes with
 * the answer, one of SwitchToReaderModeResult.
 */
public interface SwitchToReaderModeListener {
    void onShown();

    void onClosed(int result);
}
