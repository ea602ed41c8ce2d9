/*
 * Abstract base holding a card view and its layout type. The constructor calls inflateStub, so an
 * override runs before the subclass's own fields are set and sees them at their defaults.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binds an ad into a card view: the view is registered with the ad, takes the click listener,
 * and shows the ad choice view when there is one. The stub of the layout is filled in first.
 */
public abstract class BaseAdViewBinder {
    protected final View view;
    protected final int layoutType;

    protected BaseAdViewBinder(View view, int layoutType) {
        this.view = view;
        this.layoutType = layoutType;
        inflateStub();
    }

    /**
     * Fills in the stub of the layout; nothing to fill by default.
     */
    protected void inflateStub() {
    }

    protected void bind(AdViewRenderer renderer, AdItem item, AdSize size, View.OnClickListener listener) {
        // The default bind only registers the view with the ad.
        registerNativeView(item);
    }

    protected final void bindBase(AdItem item, AdSize size, View.OnClickListener listener, View adChoice,
                                  Double rating) {
        this.view.setOnClickListener(listener);
        // The ad choice view is added only when the card is a ViewGroup; on a plain view it is
        // dropped.
        if (adChoice != null && this.view instanceof ViewGroup) {
            ((ViewGroup) this.view).addView(adChoice);
        }
    }

    protected abstract void registerNativeView(AdItem item);

    protected abstract void unregisterNativeView(AdItem item);
}
