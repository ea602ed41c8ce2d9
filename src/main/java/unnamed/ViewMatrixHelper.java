/*
 * Calls three View methods by reflection: transformMatrixToLocal, transformMatrixToGlobal and
 * setAnimationMatrix, each taking one Matrix. Each Method is looked up on first use and cached in
 * a static field. A static flag keeps a failed lookup from being retried, and when the method is
 * absent the call does nothing. For the two transform calls, an exception thrown by the target
 * method is rethrown inside a RuntimeException.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class ViewMatrixHelper extends ViewMatrixOperations {
	private static Method transformMatrixToLocalMethod;
	private static boolean transformToLocalResolved;
	private static boolean setAnimationMatrixResolved;
	private static boolean transformToGlobalResolved;
	private static Method transformMatrixToGlobalMethod;
	private static Method setAnimationMatrixMethod;

	@Override
	public final void transformMatrixToLocal(View v, Matrix m) {
		// The resolved flag is set even when the lookup fails. A missing method therefore costs a
		// single reflective search, and every later call is a no-op.
		if (!transformToLocalResolved) {
			try {
				transformMatrixToLocalMethod = View.class.getDeclaredMethod(
						"transformMatrixToLocal", Matrix.class);
				transformMatrixToLocalMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
			}
			transformToLocalResolved = true;
		}

		if (transformMatrixToLocalMethod != null) {
			try {
				transformMatrixToLocalMethod.invoke(v, m);
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
				// Passing getCause() makes the target's own exception the cause of the thrown
				// RuntimeException rather than the reflection wrapper.
				throw new RuntimeException(e.getCause());
			}
		}
	}

	@Override
	public final void transformMatrixToGlobal(View v, Matrix m) {
		if (!transformToGlobalResolved) {
			try {
				transformMatrixToGlobalMethod = View.class.getDeclaredMethod(
						"transformMatrixToGlobal", Matrix.class);
				transformMatrixToGlobalMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
			}
			transformToGlobalResolved = true;
		}

		if (transformMatrixToGlobalMethod != null) {
			try {
				transformMatrixToGlobalMethod.invoke(v, m);
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			}
		}
	}

	@Override
	public final void setAnimationMatrix(View v, Matrix m) {
		if (!setAnimationMatrixResolved) {
			try {
				setAnimationMatrixMethod = View.class.getDeclaredMethod(
						"setAnimationMatrix", Matrix.class);
				setAnimationMatrixMethod.setAccessible(true);
			} catch (NoSuchMethodException e) {
			}

			setAnimationMatrixResolved = true;
		}

		if (setAnimationMatrixMethod != null) {
			try {
				setAnimationMatrixMethod.invoke(v, m);
			} catch (InvocationTargetException e) {
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e.getCause());
			}
		}
	}
}
