/*
 * Draws the gauge as 31 radial ticks, 6° apart, across a half circle from left through top to
 * right. Every fifth tick is longer and uses the primary paint. Ticks up to the element's value
 * are opaque and the rest faint. updateLayout must run first, because it supplies the center that
 * getRadius and drawGauge use.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

public final class TickRingRenderer extends BaseGaugeRenderer {

  private final int minorTickAngle = 6;
  private final int majorTickInterval = 5;
  private final int activeAlpha = 0xff;
  private final int inactiveAlpha = 0x48;
  private int tickAlpha;

  private final PointF center = new PointF();

  private final int majorTickLength;
  private final int minorTickLength;

  public TickRingRenderer(TypedArray typedArray) {
    super(typedArray, 7);
    // Major length defaults to 75 px, since getDimensionPixelSize takes its default in pixels;
    // minor length defaults to the major length.
    majorTickLength = typedArray.getDimensionPixelSize(9, 75);
    minorTickLength = typedArray.getDimensionPixelSize(10, majorTickLength);
    primaryPaint.setStyle(Paint.Style.FILL);
    secondaryPaint.setStyle(Paint.Style.FILL);
  }

  @Override
  public final float getRadius() {
    // Inner end of each tick; e.g. center (200, 300) with major length 75 gives 125.
    return Math.min(center.x - (float) majorTickLength, center.y - (float) majorTickLength);
  }

  @Override
  public final void updateLayout(int width, int height, PointF center) {
    super.updateLayout(width, height, center);
    this.center.set(center);
  }

  @Override
  public final void drawGauge(Canvas canvas, GaugeElement gaugeElement) {
    canvas.save();
    // Ticks are drawn straight up from the center, so -90° makes the first tick point left; each
    // +6° turn moves clockwise, and tick 30 ends up pointing right.
    canvas.rotate(-90.0F, center.x, center.y);
    float radius = getRadius();
    // A value of zero dims every tick, including the tick at angle 0 that would otherwise pass the
    // angle > value test.
    if (gaugeElement.value == 0.0F) {
      tickAlpha = inactiveAlpha;
    } else {
      tickAlpha = activeAlpha;
    }

    int tick = 0;
    float angle = 0.0F;
    while (tick < 31) {
      // E.g. value 33 makes ticks at 0, 6, …, 30 opaque and dims the ticks from 36 on.
      int alpha = angle > gaugeElement.value ? inactiveAlpha : tickAlpha;
      if (tick % 5 == 0) {
        primaryPaint.setAlpha(alpha);
        canvas.drawLine(center.x, center.y - radius, center.x, center.y - radius - majorTickLength, primaryPaint);
      } else {
        secondaryPaint.setAlpha(alpha);
        canvas.drawLine(center.x, center.y - radius, center.x, center.y - radius - minorTickLength, secondaryPaint);
      }

      canvas.rotate(6.0F, center.x, center.y);
      tick++;
      angle += 6.0F;
    }

    // restore undoes the -90° turn and all 31 rotations.
    canvas.restore();
  }
}
