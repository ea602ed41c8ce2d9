/*
 * Animator TypeEvaluator that interpolates each of the three components of a ColorValue and writes
 * them into one shared result object.
 */
package unnamed;

import android.animation.TypeEvaluator;

/**
 * Interpolates each component of a {@link ColorValue}. The returned value is reused between calls.
 */
public final class ColorEvaluator implements TypeEvaluator {
    public static final TypeEvaluator<ColorValue> INSTANCE = new ColorEvaluator();

    private final ColorValue result = new ColorValue((byte) 0);

    @Override
    public final Object evaluate(float fraction, Object startValue,
                                 Object endValue) {
        ColorValue start = (ColorValue) startValue;
        ColorValue end = (ColorValue) endValue;
        result.set(
                MathUtils.lerp(start.first, end.first, fraction),
                MathUtils.lerp(start.second, end.second, fraction),
                MathUtils.lerp(start.third, end.third, fraction)
        );
        // The same instance is overwritten on every call, so callers must copy it before the next
        // evaluate if they keep it.
        return result;
    }
}
