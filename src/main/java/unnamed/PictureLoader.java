/*
 * Lazily created singleton whose static requestPicture wraps a URL and callback in an ImageTask
 * and pushes it onto the dispatcher's pending queue.
 */
package unnamed;

public class PictureLoader {
  private static final String TAG = PictureLoader.class.getSimpleName();
  private static PictureLoader INSTANCE;

  private PictureLoader() {
  }

  public static PictureLoader getInstance() {
    if (INSTANCE == null) {
      INSTANCE = new PictureLoader();
    }
    return INSTANCE;
  }

  public static void requestPicture(String url, LoadCallback callback) {
    final ImageTask request = new ImageTask(url, callback);

    new StringBuilder("Get picture: ").append(request.path);

    RequestDispatcher dispatcher = RequestDispatcher.getInstance();

    dispatcher.pendingImages.push(request);
    // While the dispatcher is not ready, the task only waits in the queue.
    if (dispatcher.ready) {
      dispatcher.dispatchImages();
    }

  }
}
