/*
 * Holds the toaster whose text changed; only the package-visible constructor with the extra byte
 * creates it.
 */
package unnamed;

/**
 * Posted when the text of the undo toast changes.
 */
final class UpdateToastEvent {
    final Toaster toaster;

    private UpdateToastEvent(Toaster toaster) {
        this.toaster = toaster;
    }

    UpdateToastEvent(Toaster toaster, byte unused) {
        this(toaster);
    }
}
