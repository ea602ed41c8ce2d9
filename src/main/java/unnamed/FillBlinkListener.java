/*
 * Maps an animation's progress to the icon's fill size and its complement to the fill's opacity,
 * then redraws.
 */
package unnamed;

import com.opera.android.bar.BlinkingIconView;

/**
 * Grows the filled circle of a blinking icon as it fades.
 */
public final class FillBlinkListener implements AlphaListener {
    private final BlinkingIconView icon;

    public FillBlinkListener(BlinkingIconView icon) {
        this.icon = icon;
    }

    @Override
    public void update(float progress, float complement) {
        icon.fillScale = progress;
        icon.fillAlpha = complement;
        // Asks for a redraw so the new fill values get drawn.
        icon.invalidate();
    }
}
