/*
 * Lays out and paints three round buttons on every draw from the view's current size, so the
 * layout follows resizing without any stored geometry. The base renderer draws first, and nothing
 * more is drawn while the overlay is inactive. The mode button takes its icon from modeIcon rather
 * than from its own icon field, so showing another flash mode means setting modeIcon, for example
 * from modeIcons.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.opera.android.R;
import com.opera.android.custom_views.GenericCameraView;

/**
 * The photo overlay: a capture button at the bottom centre, the camera switch at the bottom left
 * and the flash mode button at the bottom right, showing the icon of the current mode. A hint can
 * show above them until the first capture.
 */
public final class PhotoOverlayRenderer extends CameraOverlayRenderer {
    public final OverlayButton captureButton = new OverlayButton(R.id.cancel);
    public final OverlayButton switchButton = new OverlayButton(R.id.take_photo);
    public final OverlayButton modeButton = new OverlayButton(R.id.camera_overlay_button);
    /** Flash mode icons by mode ordinal; a null icon draws the button plain. */
    public final Drawable[] modeIcons = new Drawable[CameraModes.Mode.values().length];
    public Drawable modeIcon;
    public boolean hintVisible = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PhotoOverlayRenderer(GenericCameraView.Overlay view) {
        super(view);
    }

    /**
     * Writes a square of twice the radius around the centre into the button's bounds, which
     * drawButton then uses.
     */
    private void place(OverlayButton button, float centerX, float centerY, float radius) {
        button.bounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
    }

    private void drawButton(Canvas canvas, OverlayButton button, Drawable icon) {
        // A hidden button is skipped entirely, icon included.
        if (!button.visible) {
            return;
        }
        paint.setColor(button.pressed ? 0xffbdbdbd : 0xffffffff);
        canvas.drawOval(button.bounds, paint);
        if (icon != null) {
            // The icon is stretched over the button's whole square, with the float bounds
            // truncated to ints.
            icon.setBounds((int) button.bounds.left, (int) button.bounds.top, (int) button.bounds.right,
                    (int) button.bounds.bottom);
            icon.draw(canvas);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The base drawing comes first so that the buttons paint over it.
        super.draw(canvas);
        if (!active) {
            return;
        }
        float width = view.getWidth();
        float height = view.getHeight();
        // Sizes scale with the shorter side. For a 1080 by 1920 view the unit is 108: the capture
        // button sits at (540, 1758) with radius 108, and the switch and mode buttons sit at (162,
        // 1758) and (918, 1758) with radius 64.8.
        float unit = Math.min(width, height) / 10f;
        place(captureButton, width / 2f, height - unit * 1.5f, unit);
        place(switchButton, unit * 1.5f, height - unit * 1.5f, unit * 0.6f);
        place(modeButton, width - unit * 1.5f, height - unit * 1.5f, unit * 0.6f);
        drawButton(canvas, captureButton, captureButton.icon);
        drawButton(canvas, switchButton, switchButton.icon);
        drawButton(canvas, modeButton, modeIcon);
        if (hintVisible) {
            // The hint band runs from 3.5 to 3 units above the bottom (1542 to 1596 in the
            // example), just above the capture button's top edge at 1650.
            paint.setColor(0x99000000);
            canvas.drawRect(0, height - unit * 3.5f, width, height - unit * 3f, paint);
        }
    }
}
