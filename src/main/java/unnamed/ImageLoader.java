/*
 * Holds a lazily created shared loader with a Handler on the main looper, plus static image
 * helpers. loadImage adapts a LoadCallback to a BitmapCallback, so a failure arrives as a null
 * bitmap, then queues the task on the dispatcher and starts dispatching. calculateInSampleSize
 * picks a power-of-two decode scale, and readStream drains a stream into a byte array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class ImageLoader {
  public static ImageLoader instance;
  /**
   * Runnables posted through this handler run on the main thread.
   */
  public Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Creates the shared loader once.
   */
  public static void initialize() {
    if (instance == null) {
      instance = new ImageLoader();
    }
  }

  /**
   * Loads the image at the URL on the pool; the callback gets the bitmap, or null when it fails.
   */
  public static void loadImage(String url, final BitmapCallback callback) {
    RequestDispatcher dispatcher = RequestDispatcher.getInstance();
    dispatcher.pendingImages.add(new ImageTask(url, new LoadCallback() {
      @Override
      public void onError() {
        // A failure becomes a null bitmap, so BitmapCallback users must check for null.
        callback.onBitmapReady(null);
      }

      @Override
      public void onSuccess(Bitmap icon) {
        callback.onBitmapReady(icon);
      }
    }));
    // Dispatches right away, whether or not the dispatcher's ready flag is set.
    dispatcher.dispatchImages();
  }

  public static int calculateInSampleSize(BitmapFactory.Options options, int targetWidth, int targetHeight) {

    int inputHeight = options.outHeight;
    int inputWidth = options.outWidth;
    int outputSize = 1;

    // An image already within the target in both dimensions keeps a sample size of 1.
    if (inputHeight > targetHeight || inputWidth > targetWidth) {
      int halfHeight = inputHeight / 2;
      int halfWidth = inputWidth / 2;
      // Doubles while both halved sides still exceed the target, e.g. 4000x3000 to 500x500: 2000
      // and 1500 give 2, 1000 and 750 give 4, then 500 fails, so the result is 4.
      while(halfHeight / outputSize > targetHeight && halfWidth / outputSize > targetWidth) {
        outputSize <<= 1;
      }
    }

    return outputSize;
  }

  public static byte[] readStream(InputStream inputStream) {
    ByteArrayOutputStream outputStream = null;

    byte[] result = new byte[0];
    try{
      outputStream = new ByteArrayOutputStream();
      byte[] buffer = new byte[1024];
      int read;

      // Copies in 1024-byte chunks until read returns -1 at end of stream.
      while((read = inputStream.read(buffer)) != -1){
        outputStream.write(buffer, 0, read);
      }

    } catch (Exception e){
      // on a read error the data read so far is returned
    } finally {
      StreamUtils.closeQuietly(outputStream);
      StreamUtils.closeQuietly(inputStream);
      // Runs after both streams are closed; a ByteArrayOutputStream still returns its bytes after
      // close.
      result = outputStream != null ? outputStream.toByteArray() : new byte[0];
    }
    return result;
  }
}
