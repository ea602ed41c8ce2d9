/*
 * Subclasses implement update. A strong reference to the view from a value of a WeakHashMap would
 * keep that key from ever being collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Brings a view up to date after a theme change. The view is held weakly, since the listener is
 * kept in a map keyed weakly by that view.
 */
public abstract class ViewUpdateListener {
    protected final WeakReference<View> viewRef;

    protected ViewUpdateListener(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public abstract void update(View view);
}
