/*
 * Base class for one gauge element: it holds the element's value, colors and paints, plus a path
 * the subclass builds once. setValue redraws the owning GaugeView only when the value changes, and
 * draw fills a circle of the element's radius at the gauge center.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;

import com.opera.android.custom_views.GaugeView;

public abstract class GaugeElement {

  protected final float outerOffset;
  protected final float radius;

  public final GaugeView gaugeView;
  public final Paint fillPaint;
  public final Paint strokePaint;
  public final int color;
  private final int activeColor;
  public float value;
  public final Path path;

  GaugeElement(GaugeView view, float outerOffset, float radius, int defaultColor, int activeColor, boolean convex) {
    gaugeView = view;
    this.outerOffset = outerOffset;
    this.radius = radius;
    color = defaultColor;
    this.activeColor = activeColor;
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setColor(defaultColor);
    fillPaint.setStyle(Paint.Style.FILL);
    // Only convex elements get a 4 dp white outline paint; for the rest strokePaint is null, so
    // callers must check it.
    if (convex) {
      strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      strokePaint.setColor(Color.WHITE);
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth(TypedValue.applyDimension(
          1, 4.0F, view.getResources().getDisplayMetrics()));
    } else {
      strokePaint = null;
    }
    // createPath runs inside this constructor, before subclass field initializers, so it may only
    // use values passed up to this constructor.
    path = createPath();
  }

  protected abstract Path createPath();

  public final void setValue(float value) {
    // Exact float comparison; setting the same value again does not invalidate.
    if (value != this.value) {
      this.value = value;
      gaugeView.invalidate();
    }
  }

  public final void draw(Canvas canvas) {
    // Sets fillPaint to activeColor for good; the color field keeps the default.
    fillPaint.setColor(activeColor);
    canvas.drawCircle(GaugeView.getCenter(gaugeView).x, GaugeView.getCenter(gaugeView).y, radius, fillPaint);
  }
}
