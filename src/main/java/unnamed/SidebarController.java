/*
 * Lazily adds a SidebarView to a container that must be set before show is called, and toggles
 * that container's visibility. hide and commit both hide it and reset the query to empty.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The panel beside the search field that shows while search is expanded, with the query typed
 * so far.
 */
final class SidebarController {
    /**
     * The panel's view; it follows the toolbar's scale.
     */
    static final class SidebarView extends FrameLayout {
        SidebarView(Context context) {
            super(context);
        }

        void setScale(float scale) {
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    private final SidebarCallbacks callbacks;
    ViewGroup container;
    SidebarView view;
    /**
     * Applied only when the view is first created; changing it later does not rescale an existing
     * view.
     */
    float scale = 1f;
    private String query = "";

    SidebarController(SidebarCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    final void setQuery(String query) {
        this.query = query;
    }

    final void show() {
        // Without a container there is nowhere to put the view, so show does nothing.
        if (container == null) {
            return;
        }
        // The view is made once and reused; later calls to show only make the container visible
        // again.
        if (view == null) {
            view = new SidebarView(container.getContext());
            view.setScale(scale);
            container.addView(view);
        }
        container.setVisibility(ViewGroup.VISIBLE);
    }

    final void hide() {
        if (container != null) {
            // Only the container is hidden; the view stays inside it for the next show.
            container.setVisibility(ViewGroup.GONE);
        }
        query = "";
    }

    /**
     * The query is taken: the panel closes. The omnibar's submit listener opens or searches it.
     */
    final void commit() {
        hide();
    }
}
