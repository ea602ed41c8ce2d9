/*
 * Wraps a SurfaceView's holder and turns surface creation and destruction into true and false
 * calls on one listener; size changes are ignored.
 */
package unnamed;

import android.graphics.PixelFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

final class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final SurfaceHolder holder;
    private final ValueListener<Boolean> readyListener;
    final SurfaceView surfaceView;

    VideoSurfaceCallback(SurfaceView surfaceView, ValueListener<Boolean> readyListener) {
        this.surfaceView = surfaceView;
        this.readyListener = readyListener;
        // Placed above the window and given a translucent format, so transparent parts of the
        // surface show what lies behind.
        this.surfaceView.setZOrderOnTop(true);
        this.holder = this.surfaceView.getHolder();
        this.holder.setFormat(PixelFormat.TRANSLUCENT);
        // Registered once here; VideoFragment.onDestroyView removes it.
        this.holder.addCallback(this);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {}

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.readyListener.accept(Boolean.valueOf(true));
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.readyListener.accept(Boolean.valueOf(false));
    }
}
