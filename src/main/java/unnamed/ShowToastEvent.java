/*
 * Event holding a Toaster; the second constructor ignores its byte and just calls the private one.
 */
package unnamed;

/**
 * Posted to show the undo toast again.
 */
final class ShowToastEvent {
    final Toaster toaster;

    private ShowToastEvent(Toaster toaster) {
        this.toaster = toaster;
    }

    ShowToastEvent(Toaster toaster, byte unused) {
        this(toaster);
    }
}
