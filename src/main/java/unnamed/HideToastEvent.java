/*
 * Event naming the toaster to hide. Outside the class it is built only through the two-argument
 * constructor.
 */
package unnamed;

/**
 * Posted to hide the undo toast.
 */
final class HideToastEvent {
    final Toaster toaster;

    private HideToastEvent(Toaster toaster) {
        this.toaster = toaster;
    }

    HideToastEvent(Toaster toaster, byte unused) {
        this(toaster);
    }
}
