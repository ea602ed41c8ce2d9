/*
 * Callback told when playback enters or leaves a buffering pause.
 */
package unnamed;

public interface BufferingListener {

    void onBufferingChanged(boolean buffering);
}
