/*
 * Renders a soft circular shadow into the button's glow bitmap. It draws a filled circle, blurs
 * the bitmap in place with RenderScript's blur intrinsic, and then posts ShadowReadyTask to the
 * button so the bitmap is only shown once finished.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.opera.android.custom_views.CircleButton;

public final class BlurShadowTask implements Runnable {

  private final CircleButton button;

  public BlurShadowTask(CircleButton circleButton) {
    button = circleButton;
  }

  @Override
  public final void run() {
    CircleButton circleButton = button;

    try {
      Paint glowPaint = new Paint();
      glowPaint.setColor(0xA0000000);
      glowPaint.setAntiAlias(true);

      Canvas glowCanvas = new Canvas(circleButton.glowBitmap);
      // Centers the circle at (64, 64); with radius 60 it spans 4 to 124 on each axis.
      glowCanvas.translate(64.0F, 64.0F);
      glowCanvas.drawCircle(0, 0, 60.0F, glowPaint);

      RenderScript rs = RenderScript.create(circleButton.getContext());
      ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
      Allocation input = Allocation.createFromBitmap(rs, circleButton.glowBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
      // Output has the same type as input, so copyTo writes a result of the same size back over
      // the source bitmap.
      Allocation output = Allocation.createTyped(rs, input.getType());
      blur.setRadius(8.0F);
      blur.setInput(input);
      blur.forEach(output);
      output.copyTo(circleButton.glowBitmap);

      // Runs only after the blurred pixels have been copied back.
      circleButton.post(new ShadowReadyTask(circleButton));
    } catch (Exception e) {
    }
  }
}
