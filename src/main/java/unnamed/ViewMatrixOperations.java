/*
 * Abstract set of three matrix operations, each taking a view and a Matrix. Each implementation
 * supplies how the operation is done.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

/**
 * Matrix operations on views that the platform keeps hidden: mapping between a view's local and
 * global coordinates and setting its animation matrix.
 */
abstract class ViewMatrixOperations {
    public abstract void transformMatrixToLocal(View view, Matrix matrix);

    public abstract void transformMatrixToGlobal(View view, Matrix matrix);

    public abstract void setAnimationMatrix(View view, Matrix matrix);
}
