package unnamed;

import android.graphics.Canvas;

import com.opera.android.custom_views.GenericCameraView;

/**
 * Draws over the camera preview: a dimming layer, and whatever a subclass adds.
 */
public class CameraOverlayRenderer {
    public final GenericCameraView.Overlay view;
    public boolean active;
    protected float dimAmount;

    public CameraOverlayRenderer(GenericCameraView.Overlay view) {
        this.view = view;
    }

    /**
     * Darkens the preview; 0 leaves it clear, 1 makes it black.
     */
    public void setDimAmount(float amount) {
        dimAmount = amount;
        view.invalidate();
    }

    public void draw(Canvas canvas) {
        if (dimAmount > 0f) {
            canvas.drawColor(((int) (dimAmount * 255) << 24));
        }
    }
}
