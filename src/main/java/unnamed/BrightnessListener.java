/*
 * Receives the new brightness when the observed system brightness settings change.
 */
package unnamed;

public interface BrightnessListener {
    void onBrightnessChanged(float brightness);
}
