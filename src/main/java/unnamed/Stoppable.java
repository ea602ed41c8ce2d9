package unnamed;

/**
 * Told when the activity it lives in pauses and stops.
 */
public interface Stoppable {
    void onPause();

    void onStop();
}
