package unnamed;

import com.opera.android.bar.BlinkingIconView;

/**
 * Grows the ring of a blinking icon as it fades.
 */
public final class StrokeBlinkListener implements AlphaListener {
    private final BlinkingIconView icon;

    public StrokeBlinkListener(BlinkingIconView icon) {
        this.icon = icon;
    }

    @Override
    public void update(float progress, float complement) {
        icon.strokeScale = progress;
        icon.strokeAlpha = complement;
        icon.invalidate();
    }
}
