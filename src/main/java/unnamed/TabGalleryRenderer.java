/*
 * Holds the gallery's scene state around a GL surface view. setTabHost links the host and sets the
 * texture count from its tab list, and Selection reads the active tab from that same host, so both
 * follow whichever host was set last. The controller, mode toolbar and listener are public fields
 * wired after construction, except the listener, which starts as the activity.
 */
package unnamed;

import com.opera.android.tabui.MultiRendererGLSurfaceView;
import com.opera.android.tabui.TabGalleryModeToolbar;

/**
 * Draws the tab gallery. The previews are drawn by the views of the gallery container; the
 * renderer keeps the scene state: the tabs, the selected one and whether an animation runs.
 */
public final class TabGalleryRenderer {
    /**
     * The preview textures of the tabs.
     */
    public static final class Textures {
        int count;

        public void release() {
            count = 0;
        }
    }

    /**
     * What the gallery shows.
     */
    public static final class Scene {
        public final Textures textures = new Textures();
        boolean animating;

        public boolean isAnimating() {
            return animating;
        }
    }

    /**
     * The tab the gallery points at: the active tab of its host.
     */
    public final class Selection {
        public Tab getSelectedTab() {
            // Null while no host has been set.
            return tabHost != null ? tabHost.getActiveTab() : null;
        }
    }

    public final Scene scene = new Scene();
    public final Selection selection = new Selection();
    public final MultiRendererGLSurfaceView surfaceView;
    public TabGalleryController controller;
    public TabGalleryModeToolbar modeToolbar;
    public TabGalleryListener listener;
    TabHost tabHost;

    TabGalleryRenderer(BrowserActivity activity, MultiRendererGLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.listener = activity;
    }

    public final void setTabHost(TabHost tabHost) {
        this.tabHost = tabHost;
        // The count is taken at call time: 3 tabs give 3 and a null host gives 0; this method does
        // not follow later tab changes.
        scene.textures.count = tabHost != null ? tabHost.getTabs().size() : 0;
    }

    public final TabHost getTabHost() {
        return tabHost;
    }
}
