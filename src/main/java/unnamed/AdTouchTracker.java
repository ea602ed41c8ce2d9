package unnamed;

/**
 * Told when a touch on an ad view is lifted.
 */
public interface AdTouchTracker {
    void onTouchUp();
}
