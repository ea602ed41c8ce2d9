/*
 * A visitor run over the views of a native ad item that clears click and long-click handling on
 * each one. The root, the button, AdChoicesView instances, and small views near the top right of
 * the native ad view keep theirs.
 */
package unnamed;

import android.graphics.Point;
import android.view.View;

import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

final class ClickableViewDisabler implements ViewVisitor {

    private final NativeAdHolder2 holder;

    private final View root;

    private final View button;

    ClickableViewDisabler(NativeAdHolder2 holder, View root, View button) {
        this.holder = holder;
        this.root = root;
        this.button = button;
    }

    @Override
    public void visit(Object obj) {
        NativeAdHolder2 holder = this.holder;
        View root = this.root;
        View button = this.button;
        View view = (View) obj;
        if (view != root && view != button && !(view instanceof AdChoicesView)) {
            // Only small views in the top right corner of the ad view stay clickable
            boolean keepClickable =
                    (view != holder.adCallbacks.nativeAdView)
                            && FavoriteRefresher.isDescendant(
                                    view, holder.adCallbacks.nativeAdView)
                            && isOverflowButton(view, holder.adCallbacks.nativeAdView);
            // The native ad view itself never stays clickable. A view must lie strictly inside it
            // and also pass isOverflowButton.
            if (!keepClickable) {
                view.setClickable(false);
                view.setLongClickable(false);
            }
        }
    }

    /**
     * Needs width and height of at least 10 px, height at most ICON_SIZE, a right edge within
     * ICON_MARGIN of the ancestor's right edge and a top within ICON_MARGIN of its top; width has
     * no upper bound. Example with ICON_MARGIN 30 in a 1000 px wide ancestor: a 40 px wide child
     * at x 950, y 20 gives 950+40+30 = 1020 >= 1000 and 20 <= 30, so it qualifies.
     */
    private boolean isOverflowButton(View child, UnifiedNativeAdView ancestor) {
        int width = child.getWidth();
        int height = child.getHeight();
        if (width < 10 || height < 10) {
            return false;
        }
        if (height > NativeAdHolder2.ICON_SIZE) {
            return false;
        }
        Point point = FavoriteRefresher.pointRelativeTo(child, ancestor);
        return point.x + width + NativeAdHolder2.ICON_MARGIN >= ancestor.getWidth()
                && point.y <= NativeAdHolder2.ICON_MARGIN;
    }
}
