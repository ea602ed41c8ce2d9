/*
 * Static helpers for clamping, taking a minimum and linear interpolation.
 */
package unnamed;

/**
 * Small numeric helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    public static int clamp(int value, int min, int max) {
        // clamp(15, 0, 10) is 10 and clamp(-3, 0, 10) is 0; if min exceeds max, the result is
        // always min.
        return Math.max(min, Math.min(max, value));
    }

    public static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Clamps to the range from 0 to max. */
    public static long clamp(long value, long max) {
        return Math.max(0L, Math.min(max, value));
    }

    public static long min(long a, long b) {
        return Math.min(a, b);
    }

    public static float lerp(float start, float end, float fraction) {
        // The fraction is not clamped: from 10 to 20, 0.25 gives 12.5 and 1.5 gives 25.
        return start + (end - start) * fraction;
    }
}
