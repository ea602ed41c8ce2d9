/*
 * Camera preview in a FrameLayout: a SurfaceView with an Overlay view stacked above it. onResume
 * asks the subclass to open a camera asynchronously, and onPause or finish releases it. The
 * preview starts from whichever comes last, the opened session or surfaceCreated. A generation
 * counter makes a session from an outdated request be released instead of used.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.CameraOpenCallback;
import unnamed.CameraOverlayRenderer;
import unnamed.CameraSession;

/**
 * A camera preview with an overlay drawn over it. The owner calls onResume and onPause; the
 * camera is open between them, and the preview runs once the surface is ready.
 */
public abstract class GenericCameraView extends FrameLayout implements SurfaceHolder.Callback {
    protected CameraSession session;
    private final SurfaceView surfaceView;
    private final Overlay overlay;
    private final CameraOverlayRenderer renderer;
    private boolean surfaceReady;
    /**
     * Starts true, so the first onResume is what opens the camera.
     */
    private boolean paused = true;
    /**
     * Once set by finish, onResume does nothing for the rest of the view's life.
     */
    private boolean finished;
    /**
     * Bumped by each onResume; an open callback compares its own copy to this to tell whether it
     * is still current.
     */
    private int openGeneration;

    public GenericCameraView(Context context) {
        this(context, null);
    }

    public GenericCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenericCameraView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        overlay = new Overlay(context, this);
        addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Called from this constructor, so a subclass implementation runs before the subclass's
        // own field initializers.
        renderer = createOverlayRenderer(overlay);
    }

    protected abstract CameraOverlayRenderer createOverlayRenderer(Overlay overlay);

    protected abstract void openCamera(CameraOpenCallback callback);

    protected void onCameraOpened() {
        // If the surface is not ready yet, surfaceCreated starts the preview later.
        if (surfaceReady) {
            startPreview();
        }
    }

    public void onResume() {
        // Skips a second resume without a pause in between, and any resume after finish.
        if (!paused || finished) {
            return;
        }
        paused = false;
        final int generation = ++openGeneration;
        openCamera(new CameraOpenCallback() {
            @Override
            public void onOpened(CameraSession opened) {
                // For example, resume (generation 1), pause, resume (generation 2): the first
                // callback sees 1 != 2 and releases its session.
                if (generation != openGeneration) {
                    opened.release();
                    return;
                }
                session = opened;
                // A pause that came while the camera was opening closes the fresh session at once.
                if (isPaused()) {
                    closeCamera();
                } else {
                    onCameraOpened();
                }
            }

            @Override
            public void onFailed() {
                // A failed open ends the view for good through finish.
                finish();
            }
        });
    }

    public void onPause() {
        paused = true;
        closeCamera();
    }

    public final boolean isPaused() {
        return paused;
    }

    public final boolean isSurfaceReady() {
        return surfaceReady;
    }

    protected final void startPreview() {
        if (session != null && !session.closed) {
            session.startPreview(surfaceView.getHolder());
        }
    }

    protected final void closeCamera() {
        if (session != null) {
            session.release();
            // Cleared after release, so later calls and startPreview see no session.
            session = null;
        }
    }

    /**
     * Ends the view's use: the camera is closed and the view hidden.
     */
    protected void finish() {
        finished = true;
        closeCamera();
        setVisibility(GONE);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        // Both the session and the resumed state are needed here, since a session can still be
        // held while paused.
        if (session != null && !paused) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /** The view the overlay renderer draws on. */
    public static final class Overlay extends View {
        private final GenericCameraView owner;

        Overlay(Context context, GenericCameraView owner) {
            super(context);
            this.owner = owner;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // A draw can come before the constructor assigns the renderer, or the subclass may
            // return null.
            if (owner.renderer != null) {
                owner.renderer.draw(canvas);
            }
        }
    }
}
