/*
 * Mutable touch-tracking state for a PullSpinner: a stage, the last touch position, the allowed
 * SpinMode and a released flag. reset returns all of them to their starting values.
 */
package unnamed;

import com.opera.android.custom_views.PullSpinner;

public final class PullState {

    public final PullSpinner spinner;

    public int stage;
    public float touchX, touchY;
    public SpinMode mode;
    public boolean released;

    private PullState(PullSpinner spinner) {
        this.spinner = spinner;
        this.mode = SpinMode.BOTH;
    }

    public PullState(PullSpinner spinner, byte ignored) {
        this(spinner);
    }

    /**
     * True only when moving from one side of threshold onto or past it. For example, 0.4 to 0.6
     * over 0.5 is true, but a move starting exactly at 0.5 never counts.
     */
    public static boolean crossed(float previous, float current, float threshold) {
        return (previous < threshold && current >= threshold) ||
               (previous > threshold && current <= threshold);
    }

    public static boolean isWithin(float a, float b, float delta) {
        return Math.abs(a - b) < delta;
    }

    public final void reset() {
        released = false;
        mode = SpinMode.BOTH;
        stage = 0;
        setPosition(0f, 0f);
    }

    public final void setPosition(float x, float y) {
        touchX = x;
        touchY = y;
    }
}
