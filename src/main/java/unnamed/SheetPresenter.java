/*
 * Holds the host and the sheet now on screen, and hears of the sheet's dismissal as its
 * SheetParams.
 */
package unnamed;

/**
 * Shows one sheet at a time through the host and tells the listener once it is dismissed.
 */
final class SheetPresenter implements SheetParams {
    final SheetHost host;
    private final SheetListener listener;
    /** The sheet on screen, or null. */
    SheetBuilder sheet;

    SheetPresenter(SheetHost host, SheetListener listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onDismissed() {
        // Cleared before the listener is told, so onReset already sees no sheet on screen and can
        // show the next one.
        sheet = null;
        listener.onReset();
    }
}
