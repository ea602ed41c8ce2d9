/*
 * Single callback fired when a touch on an ad view ends.
 */
package unnamed;

/**
 * Told when a touch on an ad view is lifted; an HTML ad takes that as its click.
 */
public interface AdTouchTracker {
    void onClose();
}
