/*
 * Static helpers on a View: two read its resolved layout direction, refresh makes it re-resolve
 * and re-lay out, and two walk up the parents to the nearest LayoutHost or DirectionAware.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Right-to-left layout helpers, and lookups of the layout objects above a view.
 */
public final class LayoutDirectionUtils {
    private LayoutDirectionUtils() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Makes the view resolve its direction again and lay itself out anew. */
    public static void refresh(View view) {
        // The direction is resolved before layout is requested, so the new pass measures with the
        // current direction.
        view.resolveLayoutDirection();
        view.requestLayout();
    }

    /** The nearest parent that hosts the view's layout, or null. */
    public static LayoutHost hostOf(View view) {
        // The walk starts at the parent, so the view itself is never returned even if it is a
        // LayoutHost, and it ends when a parent is null.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof LayoutHost) {
                return (LayoutHost) parent;
            }
        }
        return null;
    }

    /** The nearest parent that handles right-to-left layout for the view, or null. */
    public static DirectionAware delegateFor(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof DirectionAware) {
                return (DirectionAware) parent;
            }
        }
        return null;
    }
}
