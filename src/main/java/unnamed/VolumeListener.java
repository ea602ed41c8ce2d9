/*
 * Callback given the music stream volume when system settings change.
 */
package unnamed;

public interface VolumeListener {
    void onVolumeChanged(int volume);
}
