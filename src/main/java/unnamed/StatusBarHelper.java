/*
 * Keeps static state shared across the process: the attached window, the registered dimmers and a
 * layout nesting depth. Every change that could affect the colour calls update, which returns
 * early while no window is attached or a layout is open. So changes made during a layout are
 * applied once, when the outermost endLayout brings the depth back to zero.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import com.opera.android.Dimmer;

import java.util.ArrayList;
import java.util.List;

/**
 * Colours the status bar like the toolbar, and darkens it with the dimmers that cover the
 * screen. Changes made between beginLayout and endLayout are applied once, at the end.
 */
final class StatusBarHelper {
    /**
     * The colour is recomputed only when this list changes or the layout ends; a dimmer changing
     * visibility while registered is noticed only at the next update.
     */
    private static final List<Dimmer> dimmers = new ArrayList<>();
    private static Window window;
    private static int layoutDepth;

    private StatusBarHelper() {
    }

    static void attach(Window w) {
        // Applies the current colour at once, unless a layout is still open.
        window = w;
        update();
    }

    static Window getWindow() {
        return window;
    }

    static void detach() {
        window = null;
        // Clearing the dimmers means a window attached later starts undimmed.
        dimmers.clear();
    }

    static void beginLayout() {
        // Nests: two begins need two ends before an update runs.
        layoutDepth++;
    }

    static void endLayout() {
        // The depth check makes an extra end with no open layout a no-op instead of driving the
        // depth negative; only the end that reaches zero updates.
        if (layoutDepth > 0 && --layoutDepth == 0) {
            update();
        }
    }

    static void addDimmer(Dimmer dimmer) {
        // A dimmer already present is neither added twice nor triggers an update.
        if (!dimmers.contains(dimmer)) {
            dimmers.add(dimmer);
            update();
        }
    }

    static void removeDimmer(Dimmer dimmer) {
        // Updates only when the dimmer was actually registered.
        if (dimmers.remove(dimmer)) {
            update();
        }
    }

    private static void update() {
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (window == null || layoutDepth > 0 || android.os.Build.VERSION.SDK_INT < 21) {
            return;
        }
        boolean dimmed = false;
        // One visible dimmer is enough to darken; hidden or gone dimmers do not count.
        for (Dimmer dimmer : dimmers) {
            if (dimmer.getVisibility() == View.VISIBLE) {
                dimmed = true;
                break;
            }
        }
        int color = FeatureFlags.primaryColor();
        window.setStatusBarColor(dimmed ? darken(color) : color);
    }

    private static int darken(int color) {
        // Each channel is halved and the alpha forced to opaque, so 0x80FF8040 becomes 0xFF7F4020.
        int r = (color >> 16 & 0xFF) / 2;
        int g = (color >> 8 & 0xFF) / 2;
        int b = (color & 0xFF) / 2;
        return 0xFF000000 | r << 16 | g << 8 | b;
    }
}
