/*
 * The toolbar's state, the fullscreen flag and the fullscreen checker together decide the target
 * position, and each change moves the bar there. Fullscreen changes slide the bar, saving and
 * restoring state jump, and a configuration change reapplies the target at once, since the bar's
 * height may differ. applyPosition is the one place that stores the position and sets the
 * translation and visibility.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import com.opera.android.bar.BottomToolBarContainer;

/**
 * Shows, hides and slides the bottom toolbar. Its position is how far the bar is moved down,
 * in pixels: 0 shows it, its height hides it. The spacer under the page keeps room for the bar
 * while it shows.
 */
final class BottomToolBarManager {
    private final BottomToolBarContainer container;
    private final View spacer;
    private final MenuFactory windowHolder;
    /**
     * May be null; then only state and the fullscreen flag count.
     */
    FragmentFullscreenChecker visibilityProvider;
    ToolBarState state = ToolBarState.SHOWN;
    boolean commentBarEnabled;
    private boolean fullscreen;
    private int position;

    BottomToolBarManager(BottomToolBarContainer container, View spacer, ConfigChangeNotifier configChangeNotifier,
            MenuFactory windowHolder) {
        this.container = container;
        this.spacer = spacer;
        this.windowHolder = windowHolder;
        configChangeNotifier.addListener(new ConfigChangeNotifier.Listener() {
            @Override
            public void onConfigurationChanged(Configuration configuration) {
                applyPosition(getTargetPosition());
            }
        });
    }

    final int getCurrentPosition() {
        return position;
    }

    /**
     * Where the bar should be: out of view when hidden or in fullscreen.
     */
    final int getTargetPosition() {
        boolean hidden = state == ToolBarState.HIDDEN || fullscreen
                || (visibilityProvider != null && visibilityProvider.isFullscreen());
        // With a 120-pixel bar, hidden gives 120 and shown gives 0.
        return hidden ? container.getHeight() : 0;
    }

    final void applyPosition(int position) {
        this.position = position;
        container.setTranslationY(position);
        // GONE only when the bar is fully moved out: 120 on a 120-pixel bar hides it and 60 stays
        // visible; the position > 0 check keeps a zero-height bar at 0 visible.
        int visibility = position >= container.getHeight() && position > 0 ? View.GONE : View.VISIBLE;
        container.setVisibility(visibility);
        if (spacer != null) {
            spacer.setVisibility(visibility);
        }
    }

    /**
     * @param animate whether the bar slides there rather than jumps
     */
    final void setPosition(final int position, boolean animate) {
        if (animate) {
            // While the bar slides, position, visibility and the spacer keep their old values;
            // applyPosition runs only when the 200 ms animation ends.
            container.animate().translationY(position).setDuration(200).withEndAction(new Runnable() {
                @Override
                public void run() {
                    applyPosition(position);
                }
            }).start();
        } else {
            applyPosition(position);
        }
    }

    final void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        setPosition(getTargetPosition(), true);
    }

    /**
     * Hides the bar and returns the state to restore later.
     */
    final ToolBarState saveAndHide() {
        ToolBarState saved = state;
        // Calling this twice returns HIDDEN the second time, so restoring that value keeps the bar
        // hidden.
        state = ToolBarState.HIDDEN;
        setPosition(getTargetPosition(), false);
        return saved;
    }

    final void restore(ToolBarState saved) {
        // A null saved state shows the bar.
        state = saved != null ? saved : ToolBarState.SHOWN;
        setPosition(getTargetPosition(), false);
    }
}
