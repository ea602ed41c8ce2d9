package unnamed;

import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * An open camera. Opening, switching and capturing run on the camera thread through handler;
 * callbacks come back on the main thread.
 */
public final class CameraSession {
    /** Message 5 runs its Runnable on the camera thread. */
    public static final Handler handler;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        HandlerThread thread = new HandlerThread("camera");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 5 && msg.obj instanceof Runnable) {
                    ((Runnable) msg.obj).run();
                }
            }
        };
    }

    public final Camera camera;
    public final int cameraId;
    public final CameraModes modes;
    public volatile boolean closed;

    private CameraSession(Camera camera, int cameraId) {
        this.camera = camera;
        this.cameraId = cameraId;
        this.modes = new CameraModes(camera);
    }

    public static boolean hasMultipleCameras() {
        return Camera.getNumberOfCameras() > 1;
    }

    public static void open(CameraOpenCallback callback) {
        open(0, callback);
    }

    static void open(final int cameraId, final CameraOpenCallback callback) {
        handler.obtainMessage(5, new Runnable() {
            @Override
            public void run() {
                CameraSession session;
                try {
                    session = new CameraSession(Camera.open(cameraId), cameraId);
                } catch (RuntimeException e) {
                    session = null;
                }
                final CameraSession opened = session;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (opened != null) {
                            callback.onOpened(opened);
                        } else {
                            callback.onFailed();
                        }
                    }
                });
            }
        }).sendToTarget();
    }

    /**
     * Closes this camera and opens the next one.
     */
    public static void switchCamera(CameraSession session, CameraOpenCallback callback) {
        int next = (session.cameraId + 1) % Math.max(1, Camera.getNumberOfCameras());
        session.release();
        open(next, callback);
    }

    public void startPreview(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            release();
        }
    }

    public void release() {
        if (!closed) {
            closed = true;
            camera.release();
        }
    }
}
