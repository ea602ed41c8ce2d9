/*
 * Passes a confirmed single tap on the frame layout to the layout's click listener, if one is set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.opera.android.custom_views.ExtraClickFrameLayout;

public final class FrameTapListener extends GestureDetector.SimpleOnGestureListener {

  final ExtraClickFrameLayout layout;

  private FrameTapListener(ExtraClickFrameLayout extraClickFrameLayout) {
    layout = extraClickFrameLayout;
  }

  /**
   * The byte argument is ignored.
   */
  public FrameTapListener(ExtraClickFrameLayout extraClickFrameLayout, byte b) {
    this(extraClickFrameLayout);
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent event) {
    if (ExtraClickFrameLayout.getClickListener(layout) != null) {
      ExtraClickFrameLayout.getClickListener(layout).onClick(layout);
    }
    // Returns true whether or not a listener ran, so the tap is reported as consumed.
    return true;
  }
}
