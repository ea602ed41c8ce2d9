/*
 * Holds state shared with the TabGlRenderer built over this view: the main and overlay render
 * layers, a suspension flag, a frame counter, the last frame time and a stored surface size. The
 * layer and suspension setters store their value and call requestRender. The static accessors let
 * other classes, such as the renderer, read and update the rest directly.
 */
package com.opera.android.tabui;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.util.AttributeSet;

import unnamed.GlRenderLayer;
import unnamed.TabGlRenderer;

/**
 * A GL surface shared by several render layers: the main layer (the page or the tab gallery)
 * and an optional overlay drawn instead of it. One renderer paces the frames and switches
 * between the layers; drawing can be suspended, and the size of the surface is tracked.
 */
public class MultiRendererGLSurfaceView extends GLSurfaceView {
    /** Counts the frames drawn and the time spent in them. */
    public static final class FrameTracker {
        private long frameStart;
        public long frameCount;
        public long totalFrameTime;

        /** A new surface starts the count afresh. */
        public void onSurfaceCreated(javax.microedition.khronos.opengles.GL10 gl) {
            frameCount = 0;
            totalFrameTime = 0;
        }

        public void beginFrame() {
            // beginFrame must come before endFrame. elapsedRealtime counts whole milliseconds, so
            // frames of 16, 17 and 18 ms leave frameCount 3 and totalFrameTime 51, an average of
            // 17 ms, while a sub-millisecond frame may add 0.
            frameStart = SystemClock.elapsedRealtime();
        }

        public void endFrame() {
            frameCount++;
            totalFrameTime += SystemClock.elapsedRealtime() - frameStart;
        }
    }

    protected final TabGlRenderer multiRenderer;
    protected GlRenderLayer activeRenderer;
    protected GlRenderLayer overlayRenderer;
    private final FrameTracker frameTracker = new FrameTracker();
    /**
     * Built once, so the same Runnable instance can be posted and later removed.
     */
    private final Runnable suspendedFrameCallback = this::requestRender;
    /**
     * volatile because GLSurfaceView draws on its own thread, while setDrawingSuspended is called
     * from another thread.
     */
    private volatile boolean drawingSuspended;
    private long lastFrameTime;
    private int surfaceWidth;
    private int surfaceHeight;

    public MultiRendererGLSurfaceView(Context context) {
        this(context, null);
    }

    public MultiRendererGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.multiRenderer = new TabGlRenderer(this, (byte) 0);
    }

    public final void setMainRenderer(GlRenderLayer renderer) {
        this.activeRenderer = renderer;
        // requestRender asks the GL thread for a frame, so the new layer is drawn without waiting
        // for another change.
        requestRender();
    }

    public final void setOverlayRenderer(GlRenderLayer renderer) {
        this.overlayRenderer = renderer;
        requestRender();
    }

    /** While suspended, frames are only counted and a new one is asked for. */
    public final void setDrawingSuspended(boolean suspended) {
        this.drawingSuspended = suspended;
        // Only resuming asks for a frame; suspending just sets the flag.
        if (!suspended) {
            requestRender();
        }
    }

    /**
     * Each of these static accessors reads or writes one field directly, with no locking.
     */
    public static GlRenderLayer getMainRenderer(MultiRendererGLSurfaceView view) {
        return view.activeRenderer;
    }

    public static GlRenderLayer getOverlayRenderer(MultiRendererGLSurfaceView view) {
        return view.overlayRenderer;
    }

    public static FrameTracker getFrameTracker(MultiRendererGLSurfaceView view) {
        return view.frameTracker;
    }

    public static boolean isDrawingSuspended(MultiRendererGLSurfaceView view) {
        return view.drawingSuspended;
    }

    public static Runnable getSuspendedFrameCallback(MultiRendererGLSurfaceView view) {
        return view.suspendedFrameCallback;
    }

    public static long getLastFrameTime(MultiRendererGLSurfaceView view) {
        return view.lastFrameTime;
    }

    public static void setLastFrameTime(MultiRendererGLSurfaceView view, long time) {
        view.lastFrameTime = time;
    }

    /**
     * The stored surface size is kept apart from the view's laid-out size, which getViewWidth and
     * getViewHeight return; it holds whatever the setters last stored.
     */
    public static int getSurfaceWidth(MultiRendererGLSurfaceView view) {
        return view.surfaceWidth;
    }

    public static void setSurfaceWidth(MultiRendererGLSurfaceView view, int width) {
        view.surfaceWidth = width;
    }

    public static int getSurfaceHeight(MultiRendererGLSurfaceView view) {
        return view.surfaceHeight;
    }

    public static void setSurfaceHeight(MultiRendererGLSurfaceView view, int height) {
        view.surfaceHeight = height;
    }

    public static int getViewWidth(MultiRendererGLSurfaceView view) {
        return view.getWidth();
    }

    public static int getViewHeight(MultiRendererGLSurfaceView view) {
        return view.getHeight();
    }
}
