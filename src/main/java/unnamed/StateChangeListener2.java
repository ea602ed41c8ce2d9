/*
 * Called when the player errors, with whether it had been prepared.
 */
package unnamed;

interface StateChangeListener2 {
    void onStartedChanged(boolean started);
}
