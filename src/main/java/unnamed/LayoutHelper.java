/*
 * Reads the host's orientation attribute once at construction and exposes it. attach passes the
 * host's current isShown result to the host's own onLayoutChanged.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layout settings of a LayoutHost: its orientation from android:orientation (0 horizontal, 1
 * vertical). Once attached, the host lays itself out for whether it is shown.
 */
public final class LayoutHelper {
    private static final int[] ATTRS = {android.R.attr.orientation};
    private final LayoutHost host;
    private final int orientation;

    public LayoutHelper(Context context, LayoutHost host, AttributeSet attrs) {
        this.host = host;
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        this.orientation = a.getInt(0, 0);
        // The value is copied out before the TypedArray is recycled, because it cannot be read
        // after recycle.
        a.recycle();
    }

    public int getOrientation() {
        return orientation;
    }

    public void attach() {
        // The host must itself be a View, or this cast throws ClassCastException.
        host.onLayoutChanged(((View) host).isShown());
    }
}
