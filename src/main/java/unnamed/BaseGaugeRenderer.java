/*
 * Reads stroke widths and three colors from styled attributes and builds the primary and secondary
 * paints that the gauge renderers share. Subclasses set the paint styles and supply the geometry.
 * The gradient shader is set in updateLayout, so a subclass that overrides it must call super.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.TypedValue;

public abstract class BaseGaugeRenderer {

  protected final Paint primaryPaint;
  private final int primaryColor;
  protected final int strokeWidth;

  private final int gradientEndColor;

  protected final Paint secondaryPaint;
  private final int secondaryColor;
  protected final int secondaryStrokeWidth;

  BaseGaugeRenderer(TypedArray typedArray, int strokeWidthDp) {
    // Attribute 11 overrides the default, which is strokeWidthDp converted from dp (unit 1 is
    // COMPLEX_UNIT_DIP) to whole pixels.
    strokeWidth = typedArray.getDimensionPixelSize(
        11,
        (int) TypedValue.applyDimension(
            1,
            strokeWidthDp,
            typedArray.getResources().getDisplayMetrics()));
    // The secondary stroke falls back to the primary stroke width.
    secondaryStrokeWidth = typedArray.getDimensionPixelSize(12, strokeWidth);

    primaryColor = typedArray.getColor(0, Color.WHITE);
    // Both fallbacks use the primary color, so if no end color is set there is no gradient.
    gradientEndColor = typedArray.getColor(1, primaryColor);
    secondaryColor = typedArray.getColor(2, primaryColor);

    primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    primaryPaint.setStrokeWidth(strokeWidth);
    primaryPaint.setColor(primaryColor);

    secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    secondaryPaint.setStrokeWidth(secondaryStrokeWidth);
    secondaryPaint.setColor(secondaryColor);
  }

  public void updateLayout(int w, int h, PointF center) {
    // The gradient runs horizontally from x 0 to x h and mirrors past that point; when the two
    // colors match, any shader set earlier stays in place.
    if (primaryColor != gradientEndColor) {
      primaryPaint.setShader(new LinearGradient(0, 0, (float) h, 0, primaryColor, gradientEndColor, Shader.TileMode.MIRROR));
    }
  }

  public abstract void drawGauge(Canvas canvas, GaugeElement gaugeElement);

  public abstract float getRadius();
}
