/*
 * Hosts an OBML page view in a GL surface view that owns the gesture handler and an OBML renderer,
 * and points both at whichever page view is set. Touches go to the gesture handler unless an
 * outside touch listener has been set. onSizeChanged and invalidateLayout raise a pending flag
 * that onLayout consumes. Only then, and only if the size differs from the one the page view
 * stored, does onLayout refit the view. It recomputes zoom so the same document span stays across
 * the width, clamps the scroll and, while text input shows, moves or zooms so the text box is in
 * view.
 */
package com.opera.android.browser.obml;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.opera.android.R;
import com.opera.android.tabui.MultiRendererGLSurfaceView;

import unnamed.Callback;
import unnamed.EventBus;
import unnamed.OBMLGestureHandler;
import unnamed.OBMLRenderer;
import unnamed.OBMLViewHost;
import unnamed.OffsetChangedEvent;
import unnamed.RenderTask;
import unnamed.ScrollMode;
import unnamed.ScrollState;

public class MiniGLView extends MultiRendererGLSurfaceView implements OBMLViewHost {
    final OBMLGestureHandler touchController;
    private OnTouchListener touchListener;
    private OBMLView obmlView;
    /**
     * Set by onSizeChanged and invalidateLayout, cleared by the first onLayout call that reports a
     * change.
     */
    private boolean layoutPending;
    private final OBMLRenderer renderer;

    public MiniGLView(Context context) {
        this(context, null);
    }

    public MiniGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.touchController = new OBMLGestureHandler(context);
        // GLSurfaceView requires the config chooser to be set before setRenderer; false asks for
        // no depth buffer.
        setEGLConfigChooser(false);
        this.renderer = new OBMLRenderer(this);
        // The OBML renderer becomes the active one, while GLSurfaceView itself is given
        // multiRenderer.
        activeRenderer = this.renderer;
        setRenderer(multiRenderer);
        // Render mode can only be set after setRenderer has started the GL thread.
        setRenderMode(0);
        setFocusableInTouchMode(true);
        setBackgroundColor(0);
    }

    @Override
    public final OBMLGestureHandler getGestureHandler() {
        return this.touchController;
    }

    @Override
    public final void setObmlView(OBMLView obmlView) {
        this.obmlView = obmlView;
        this.renderer.setView(obmlView);
        OBMLGestureHandler handler = this.touchController;
        // A touch or scroll in progress belongs to the old page view, so it is dropped before the
        // handler is pointed at the new one.
        handler.cancelTouch();
        handler.stopScrolling();
        handler.view = obmlView;
        ScrollState scrollState = handler.flingTracker;
        // An active fling or scroll is stopped: both animators are cancelled, the tracked pointer
        // is set to -1 and the listener is told of the reset; an idle tracker is left alone.
        if (scrollState.mode != ScrollMode.IDLE) {
            if (scrollState.flingAnimator != null) {
                scrollState.flingAnimator.cancel();
            }
            if (scrollState.scrollAnimator != null) {
                scrollState.scrollAnimator.cancel();
            }
            scrollState.mode = ScrollMode.IDLE;
            scrollState.pointerId = -1;
            scrollState.listener.onReset();
        }
        if (obmlView != null) {
            handler.view.updateScrollbarLayout();
        }
        // With a live surface the new page view requests its own render, or nothing happens when
        // it is null; without a live surface the GL view requests a render directly.
        if (getHolder().getSurface().isValid()) {
            if (obmlView != null) {
                OBMLView.requestRender(obmlView);
            }
        } else {
            requestRender();
        }
    }

    @Override
    public final boolean forceRender(final Callback callback) {
        // Without a valid surface nothing is queued, the callback never runs, and false is
        // returned.
        if (getHolder().getSurface().isValid()) {
            multiRenderer.pendingTasks.add(new RenderTask() {
                @Override
                public final void run() {
                    // The callback goes to the view's message queue 1 ms later instead of running
                    // where the render task runs.
                    MiniGLView.this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.run();
                        }
                    }, 1L);
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateLayout() {
        this.layoutPending = true;
        requestLayout();
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag is cleared even when no page view is attached, so a later layout without a new
        // size change does nothing.
        if (changed && this.layoutPending) {
            this.layoutPending = false;
            if (this.obmlView != null) {
                OBMLView obmlView = this.obmlView;
                int w = right - left;
                int h = bottom - top;
                int oldWidth = obmlView.viewWidth;
                int oldHeight = obmlView.viewHeight;
                if (w != oldWidth || h != oldHeight) {
                    obmlView.viewWidth = w;
                    obmlView.viewHeight = h;
                    // A pending zoom target is applied at once, so the refit starts from where an
                    // animation would have ended.
                    if (obmlView.targetZoom > 0) {
                        obmlView.zoom = obmlView.targetZoom;
                        obmlView.scrollX = obmlView.targetX;
                        obmlView.scrollY = obmlView.targetY;
                    }
                    obmlView.updateZoomRange();
                    obmlView.processPendingRestore();
                    obmlView.updateVisibleArea();
                    obmlView.updateScrollbarLayout();
                    // With no width or no page size, scroll goes to the left edge with scrollY at
                    // -topInset, and zoom is fitted to the width when there is one.
                    if (w <= 0 || !obmlView.hasSize()) {
                        obmlView.scrollX = 0;
                        obmlView.scrollY = -obmlView.topInset;
                        if (w > 0) {
                            obmlView.zoom = obmlView.clampZoom(w);
                            obmlView.updateVisibleArea();
                        }
                    } else {
                        int posx;
                        int posy;
                        if (oldWidth != w) {
                            // docY1 also comes from getDocumentX: it is the document x under the
                            // old right edge, so docX1..docY1 is the span that was visible.
                            int docX1 = obmlView.getDocumentX(obmlView.scrollX, obmlView.scrollY, obmlView.zoom);
                            int docY1 = obmlView.getDocumentX(obmlView.scrollX + oldWidth, obmlView.scrollY + oldHeight, obmlView.zoom);
                            // A nonempty span is required, which also keeps the division below
                            // from dividing by zero.
                            if (docX1 < docY1) {
                                int docAnchorY = obmlView.getDocumentY(obmlView.scrollY + obmlView.topOffset, obmlView.zoom);
                                // The new zoom keeps the same span across the new width: w 1000,
                                // documentWidth 2000 and a span of 500 give 4000 before clamping.
                                // long keeps the product from overflowing int.
                                obmlView.zoom = obmlView.clampZoom((int) ((((long) w) * obmlView.documentWidth) / ((long) (docY1 - docX1))));
                                // Scroll is rebuilt so docX1 stays at the left edge and docAnchorY
                                // stays just below topOffset.
                                obmlView.scrollX = obmlView.getScaledX(docX1, docAnchorY, obmlView.zoom);
                                obmlView.scrollY = obmlView.getScaledY(docAnchorY, obmlView.zoom) - obmlView.topOffset;
                                EventBus.post(new OffsetChangedEvent(obmlView.scrollY));
                            }
                        }
                        // scrollX gets only an upper bound here, while scrollY is held between
                        // -topInset and its maximum.
                        obmlView.scrollX = Math.min(obmlView.scrollX, obmlView.getMaxScrollX());
                        obmlView.scrollY = Math.max(-obmlView.topInset, Math.min(obmlView.scrollY, obmlView.getMaxScrollY()));
                        boolean done = false;
                        if (obmlView.textInput.isShowing()) {
                            int fx = obmlView.textBox.x;
                            int fy = obmlView.textBox.y;
                            int fw = obmlView.textBox.width;
                            int fh = obmlView.textBox.height;
                            // Zoom for showing the text box at the current width; it may differ
                            // from the page zoom.
                            int scale = obmlView.getTextInputZoom(obmlView.viewWidth);
                            posx = obmlView.scrollX;
                            posy = obmlView.scrollY;
                            // Shifts the scroll by how far the box centre moves between the two
                            // zooms, so the centre stays at the same screen point.
                            if (scale != obmlView.zoom) {
                                int nextPos1 = fx + fw / 2;
                                int nextPos2 = fy + fh / 2;
                                int scrollPos1 = obmlView.getScaledX(nextPos1, fy, scale);
                                int scrollPos2 = obmlView.getScaledY(nextPos2, scale);
                                int oldScrollPos1 = obmlView.getScaledX(nextPos1, fy, obmlView.zoom);
                                int oldScrollPos2 = obmlView.getScaledY(nextPos2, obmlView.zoom);
                                posx += scrollPos1 - oldScrollPos1;
                                posy += scrollPos2 - oldScrollPos2;
                            }
                            int sbh = obmlView.topOffset;
                            int margin = obmlView.getDimension(R.dimen.obml_gl_margin);
                            int targetLeft = obmlView.getScaledX(fx, fy, scale) - margin;
                            int startY = obmlView.getScaledY(fy, scale) - margin;
                            int borderRight = obmlView.getScaledX(obmlView.textBox.x + obmlView.textBox.width, obmlView.textBox.y, scale) - targetLeft;
                            // Scroll value that puts the box bottom, plus margin, at two-thirds of
                            // the view height below topOffset.
                            int borderBottom = obmlView.getScaledY(fy + fh, scale) - obmlView.viewHeight * 2 / 3 + sbh + margin;
                            // Distance from targetLeft to the point two-thirds across the box,
                            // margin included.
                            int vertMovementRight = borderRight * 2 / 3;
                            boolean tlVis = targetLeft >= posx && targetLeft < posx + obmlView.viewWidth;
                            boolean tlMid = targetLeft >= posx && targetLeft < (obmlView.viewWidth / 2) + posx;
                            boolean trVis = targetLeft + vertMovementRight >= posx && targetLeft + vertMovementRight < posx + obmlView.viewWidth;
                            // Jump to the box's left edge if it is off screen, or if it lies in
                            // the right half while the two-thirds point is also off screen;
                            // otherwise keep posx.
                            if (!tlVis || (!tlMid && !trVis)) {
                                posx = targetLeft;
                            }
                            // posy + sbh is clamped to the range between startY and borderBottom:
                            // with startY 800 and borderBottom 600, 400 becomes 600, 700 stays and
                            // 900 becomes 800.
                            posy = Math.min(Math.max(posy + sbh, Math.min(startY, borderBottom)), Math.max(startY, borderBottom)) - sbh;
                            // A pending zoom target is compared instead of the current state, so
                            // an animation already heading there is not restarted.
                            boolean atTarget = obmlView.targetZoom != 0 ? scale == obmlView.targetZoom && posx == obmlView.targetX && posy == obmlView.targetY : scale == obmlView.zoom && posx == obmlView.scrollX && posy == obmlView.scrollY;
                            if (!atTarget) {
                                // sbh is added back to y, and done skips the updateVisibleArea
                                // below.
                                obmlView.a(scale, posx, posy + sbh, true);
                                done = true;
                            }
                        }
                        if (!done) {
                            obmlView.updateVisibleArea();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.obmlView != null) {
            OBMLView obmlView = this.obmlView;
            int measuredWidth = getMeasuredWidth();
            // The text input is laid out again for the new measured width whenever a text box
            // exists.
            if (obmlView.textBox != null) {
                obmlView.layoutTextInput(obmlView.getTextInputZoom(measuredWidth));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page view is told only after the GL surface has paused.
        OBMLView.glPaused();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.layoutPending = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a listener set, events take the normal View path; the gesture handler gets them
        // only when no listener is set.
        if (this.touchListener != null) {
            return super.onTouchEvent(event);
        }
        return this.touchController.handleTouch(event);
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        // Kept so onTouchEvent can choose its path; passing null hands events back to the gesture
        // handler.
        this.touchListener = l;
        super.setOnTouchListener(l);
    }
}
