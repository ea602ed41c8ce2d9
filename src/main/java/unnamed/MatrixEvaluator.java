/*
 * TypeEvaluator for animating a Matrix: it interpolates each of the nine matrix values linearly
 * between the start and end matrices.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {
    private final float[] fromValues = new float[9];
    private final float[] toValues = new float[9];
    /**
     * The same Matrix comes back from every call, so a caller must copy it before the next
     * evaluate if it keeps it.
     */
    private final Matrix result = new Matrix();

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        Matrix start = (Matrix) startValue;
        Matrix end = (Matrix) endValue;
      
        start.getValues(fromValues);
        end.getValues(toValues);
      
        for (int i = 0; i < 9; i++) {
            float diff = toValues[i] - fromValues[i];
            // Overwrites the end values in place, e.g. fraction 0.25 from 2 to 6 gives 3.
            toValues[i] = fromValues[i] + fraction * diff;
        }
      
        result.setValues(toValues);
        return result;
    }
}
