/*
 * Passes a confirmed single tap on the card to the card's click listener, if one is set.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.opera.android.custom_views.ExtraClickCardView;

public final class CardTapListener extends GestureDetector.SimpleOnGestureListener {

  final ExtraClickCardView cardView;

  private CardTapListener(ExtraClickCardView extraClickCardView) {
    cardView = extraClickCardView;
  }

  /**
   * The byte argument is ignored.
   */
  public CardTapListener(ExtraClickCardView extraClickCardView, byte b) {
    this(extraClickCardView);
  }

  @Override
  public final boolean onSingleTapConfirmed(MotionEvent event) {
    if (ExtraClickCardView.getClickListener(cardView) != null) {
      ExtraClickCardView.getClickListener(cardView).onClick(cardView);
    }
    // Returns true even when there is no listener, so the tap is reported as consumed.
    return true;
  }
}
