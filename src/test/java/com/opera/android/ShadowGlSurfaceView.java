/*
 * Robolectric shadow that replaces getHolder for every GLSurfaceView with a holder owned by the
 * shadow, whose getSurface returns a plain new Surface.
 */
package com.opera.android;

import android.opengl.GLSurfaceView;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Robolectric gives GL surface views a holder without a surface, and the page views' GL surface
 * asks for one. This holder has a surface that was never created, as a device has before its
 * first frame, so the views take their "no surface yet" paths; nothing is drawn with GL here.
 */
@Implements(GLSurfaceView.class)
public class ShadowGlSurfaceView extends ShadowGLSurfaceView {
    /**
     * One Surface per shadow, so each view gets the same object on every call.
     */
    private final Surface surface = new Surface();
    /**
     * FakeSurfaceHolder supplies the rest of the holder; only getSurface is changed.
     */
    private final SurfaceHolder holder = new ShadowSurfaceView.FakeSurfaceHolder() {
        @Override
        public Surface getSurface() {
            return surface;
        }
    };

    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }
}
