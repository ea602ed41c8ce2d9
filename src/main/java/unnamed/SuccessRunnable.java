/*
 * Runnable that passes a decoded bitmap to the request's callback through onSuccess; the request
 * and its callback must be non-null.
 */
package unnamed;

import android.graphics.Bitmap;

public final class SuccessRunnable implements Runnable {
  final ImageLoader owner;
  final ImageTask request;
  final Bitmap bitmap;

  public SuccessRunnable(ImageLoader owner, ImageTask request, Bitmap bitmap) {
    this.owner = owner;
    this.request = request;
    this.bitmap = bitmap;
  }

  public final void run() {
    request.callback.onSuccess(bitmap);
  }
}
