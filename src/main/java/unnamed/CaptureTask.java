package unnamed;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

/**
 * Takes a JPEG photo with a session's camera and hands it to the callback on the main thread, or
 * null when it failed.
 */
public final class CaptureTask implements Runnable {
    private final PhotoCallback callback;
    private final CameraSession session;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public CaptureTask(PhotoCallback callback, CameraSession session) {
        this.callback = callback;
        this.session = session;
    }

    private void deliver(final byte[] data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onPhotoTaken(data, data != null ? ImageFormat.JPEG : 0);
            }
        });
    }

    @Override
    public void run() {
        if (session.closed) {
            deliver(null);
            return;
        }
        try {
            session.camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    deliver(data);
                }
            });
        } catch (RuntimeException e) {
            deliver(null);
        }
    }
}
