package unnamed;

/**
 * Lets the owner of a hint type veto showing it and hear when it is shown or dismissed.
 */
public interface HintListener
{

    boolean canShow();

    void onShown();

    void onDismissed();

    /**
     * The hint's stored counters were cleared; a listener that keeps its own state clears it.
     */
    default void onReset() {
    }
}
