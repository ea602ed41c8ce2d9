/*
 * Draws a gauge as two stroked arcs on one circle, split at an angle set by the element's value:
 * the primary paint draws the first arc and the secondary paint the rest. updateLayout must run
 * before drawing, because it sizes the square arc bounds that getRadius and drawGauge both read.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public final class ArcRenderer extends BaseGaugeRenderer {

  private final RectF arcBounds = new RectF();

  public ArcRenderer(TypedArray typedArray) {
    super(typedArray, 20);
    primaryPaint.setStyle(Paint.Style.STROKE);
    secondaryPaint.setStyle(Paint.Style.STROKE);
  }

  @Override
  public final float getRadius() {
    // Half the bounds width minus a quarter of the stroke, using integer division; e.g. bounds 380
    // wide and stroke 20 give 190 - 5 = 185.
    return (arcBounds.width() / 2.0F) - (strokeWidth / 4);
  }

  @Override
  public final void updateLayout(int width, int height, PointF center) {
    super.updateLayout(width, height, center);
    // The square's side is width minus the stroke, then it moves by half a stroke and is centered
    // on center.x; e.g. width 400, stroke 20 and center (200, 300) give (10, 110) to (390, 490).
    arcBounds.set(0.0F, 0.0F, width - strokeWidth, width - strokeWidth);
    float offsetX = strokeWidth / 2;
    float offsetY = (float) (strokeWidth / 2);
    arcBounds.offset(offsetX, offsetY);
    arcBounds.offset(center.x - (width / 2), center.y - (width / 2));
  }

  @Override
  public final void drawGauge(Canvas canvas, GaugeElement gaugeElement) {
    // Together the two arcs cover 160° to 380° clockwise; e.g. value 90 gives 160–270 for the
    // primary arc and 270–380 for the secondary arc.
    canvas.drawArc(arcBounds, 160, 20 + gaugeElement.value, false, primaryPaint);
    canvas.drawArc(arcBounds, 180 + gaugeElement.value, 180 - gaugeElement.value + 20, false, secondaryPaint);
  }
}
