package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Tells a view whether it lays out right to left: its own resolved direction, unless a parent
 * that handles direction decides for it.
 */
public final class DirectionHelper {
    private final View view;

    public DirectionHelper(Context context, View view, AttributeSet attrs) {
        this.view = view;
    }

    public boolean isRtl() {
        DirectionAware delegate = LayoutDirectionUtils.delegateFor(view);
        if (delegate != null && delegate.getDirectionHelper() != null && delegate.getDirectionHelper() != this) {
            return delegate.getDirectionHelper().isRtl();
        }
        return LayoutDirectionUtils.isRtl(view);
    }
}
