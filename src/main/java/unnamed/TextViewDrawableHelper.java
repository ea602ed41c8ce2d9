/*
 * Checks whether a touch hits one of a TextView's compound drawables. onTouchDrawable places the
 * drawable's bounds where the TextView lays out that side and enlarges the box by the compound
 * drawable padding. On a hit it records the drawable and side; on a miss it clears them, which
 * hasDrawable then reflects.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.TextView;

public final class TextViewDrawableHelper {

  public Drawable drawable;
  public int drawableSide;

  public DrawableTouchListener listener;

  public final TextView view;

  /**
   * Scratch objects shared by every instance and overwritten on each call.
   */
  private static Rect tmpBounds = new Rect();
  private static Point tmpOffset = new Point();

  private TextViewDrawableHelper(TextView textView) {
    view = textView;
  }

  public static TextViewDrawableHelper forView(TextView textView) {
    return new TextViewDrawableHelper(textView);
  }

  public final boolean hasDrawable() {
    // Both must be set; a miss clears both.
    return drawable != null && drawableSide != 0;
  }

  public final boolean onTouchDrawable(MotionEvent event, Drawable touchedDrawable, int side) {
    final int x = (int) event.getX();
    final int y = (int) event.getY();
    int padding = view.getCompoundDrawablePadding();
    tmpBounds.set(touchedDrawable.getBounds());
    tmpOffset.x = 0;
    tmpOffset.y = 0;
    int paddingLeft = view.getCompoundPaddingLeft();
    int paddingTop = view.getCompoundPaddingTop();
    int paddingRight = view.getCompoundPaddingRight();
    int paddingBottom = view.getCompoundPaddingBottom();
    int scrollX = view.getScrollX();
    int scrollY = view.getScrollY();
    int right = view.getRight();
    int left = view.getLeft();
    int bottom = view.getBottom();
    int top = view.getTop();
    // Content size inside the compound padding, used to center the drawable on the cross axis.
    int height = bottom - top - paddingBottom - paddingTop;
    int width = right - left - paddingRight - paddingLeft;
    // Sides: 1 left, 2 top, 3 right, 4 bottom
    switch (side) {
      case 1:
        // Uses plain padding here, because the compound padding on this side already includes the
        // drawable and its gap.
        tmpOffset.x = view.getPaddingLeft() + scrollX;
        // E.g. a view 100 tall, with compound padding 10 at top and bottom and a 24 px drawable:
        // height is 80, and y = 10 + 28 = 38.
        tmpOffset.y = paddingTop + scrollY + (height - tmpBounds.height()) / 2;
        break;
      case 2:
        tmpOffset.x = paddingLeft + scrollX + (width - tmpBounds.width()) / 2;
        tmpOffset.y = view.getPaddingTop() + scrollY;
        break;
      case 3:
        tmpOffset.x = scrollX + right - left - view.getPaddingRight() - tmpBounds.width();
        tmpOffset.y = paddingTop + scrollY + (height - tmpBounds.height()) / 2;
        break;
      case 4:
        tmpOffset.x = paddingLeft + scrollX + (width - tmpBounds.width()) / 2;
        tmpOffset.y = scrollY + bottom - top - view.getPaddingBottom() - tmpBounds.height();
        break;
      // For an unknown side, the bounds are not moved and keep the drawable's own offsets.
      default:
        break;
    }
    Point offset = tmpOffset;
    tmpBounds.offset(offset.x, offset.y);
    // The negative inset grows the box by padding on every edge; e.g. (8, 38)–(32, 62) with
    // padding 4 becomes (4, 34)–(36, 66), so a touch at (20, 50) hits.
    tmpBounds.inset(-padding, -padding);
    boolean touched;
    if (tmpBounds.contains(x, y)) {
      drawable = touchedDrawable;
      drawableSide = side;
      touched = true;
    } else {
      drawable = null;
      drawableSide = 0;
      touched = false;
    }
    return touched;
  }
}
