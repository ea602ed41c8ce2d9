/*
 * Works out whether a view lays out right to left, deferring to a delegate view's helper when
 * LayoutDirectionUtils names one. For DirectionAware views it listens to layout changes. It calls
 * onDirectionChanged whenever the result differs from the one at the last layout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tells a view whether it lays out right to left: its own resolved direction, unless a parent
 * that handles direction decides for it. A direction-aware view is told after a layout in which
 * its direction changed.
 */
public final class DirectionHelper implements View.OnLayoutChangeListener {
    private final View view;
    private Boolean lastRtl;

    public DirectionHelper(Context context, View view, AttributeSet attrs) {
        this.view = view;
        // Only DirectionAware views get the listener, which keeps the cast in onLayoutChange
        // valid.
        if (view instanceof DirectionAware) {
            view.addOnLayoutChangeListener(this);
        }
    }

    public boolean isRtl() {
        DirectionAware delegate = LayoutDirectionUtils.delegateFor(view);
        // Skipping a delegate whose helper is this one keeps isRtl from calling itself without
        // end.
        if (delegate != null && delegate.getDirectionHelper() != null && delegate.getDirectionHelper() != this) {
            return delegate.getDirectionHelper().isRtl();
        }
        return LayoutDirectionUtils.isRtl(view);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
            int oldRight, int oldBottom) {
        boolean rtl = isRtl();
        // lastRtl starts null, so the first layout always notifies; after that, only a flip
        // between left-to-right and right-to-left does.
        if (lastRtl == null || lastRtl != rtl) {
            lastRtl = rtl;
            ((DirectionAware) view).onDirectionChanged(true);
        }
    }
}
