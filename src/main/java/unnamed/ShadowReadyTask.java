/*
 * Marks the circle button's glow bitmap as ready to show and redraws the button; BlurShadowTask
 * posts it after blurring.
 */
package unnamed;

import com.opera.android.custom_views.CircleButton;

final class ShadowReadyTask implements Runnable {

  private final CircleButton button;

  ShadowReadyTask(CircleButton circleButton) {
    button = circleButton;
  }

  @Override
  public final void run() {
    CircleButton circleButton = button;
    circleButton.showBitmap = true;
    circleButton.invalidate();
  }
}
