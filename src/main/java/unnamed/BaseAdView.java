/*
 * Frame layout base for ad views; it keeps the host and options given at construction and a view
 * model slot for subclasses.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A view that shows an ad for its host; its view model is told when the view becomes active.
 */
public abstract class BaseAdView extends FrameLayout {
    protected final AdViewHost host;
    protected final AdViewOptions options;
    protected Object viewModel;
    /**
     * Only stored here; setActive does nothing else.
     */
    private boolean active;

    protected BaseAdView(Context context, AdViewHost host, AdViewOptions options) {
        super(context);
        this.host = host;
        this.options = options;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
