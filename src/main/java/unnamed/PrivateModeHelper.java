/*
 * Walks a view tree depth first, telling each PrivateModeAware view of the change; the root itself
 * is never told, only its descendants.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Hands a private mode change on to every private-mode-aware view below a view.
 */
public final class PrivateModeHelper {
    private PrivateModeHelper() {
    }

    public static void applyPrivate(View view, boolean isPrivate) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // An aware child stops the descent: its own children are left to it, so nested
                // aware views are not told twice.
                if (child instanceof PrivateModeAware) {
                    ((PrivateModeAware) child).setPrivate(isPrivate);
                } else {
                    applyPrivate(child, isPrivate);
                }
            }
        }
    }
}
