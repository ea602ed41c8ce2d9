/*
 * The contract for the surface OBML pages show on: it takes the active view, gives out the gesture
 * handler and the Android view, and schedules renders and layout.
 */
package unnamed;

import android.view.View;

import com.opera.android.browser.obml.OBMLView;

/**
 * The surface that shows the active OBML page and takes its touches.
 */
public interface OBMLViewHost {
    void setObmlView(OBMLView view);

    OBMLGestureHandler getGestureHandler();

    View getView();

    void requestRender();

    void invalidateLayout();

    /**
     * Runs callback after the next frame; false when there is no surface to render on.
     */
    boolean forceRender(Callback callback);
}
