/*
 * Result hooks for an image request: one for failure, one for success with the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface LoadCallback {
  void onError();
  void onSuccess(Bitmap icon);
}
