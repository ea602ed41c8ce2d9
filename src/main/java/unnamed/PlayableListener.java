/*
 * Callback told when the player gains or loses the ability to play.
 */
package unnamed;

interface PlayableListener {
    void onPlayableChanged(boolean playable);
}
