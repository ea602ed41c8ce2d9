/*
 * Says which spinner parts may animate: both, only the sweep, or only the angle.
 */
package unnamed;

public enum SpinMode {
    BOTH(true, true),
    SWEEP(false, true),
    ANGLE(true, false);

    public final boolean allowsAngle, allowsSweep;

    SpinMode(boolean allowsAngle, boolean allowsSweep) {
        this.allowsAngle = allowsAngle;
        this.allowsSweep = allowsSweep;
    }
}
