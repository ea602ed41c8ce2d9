/*
 * Turns touch events on an OBMLView into scrolling, zooming, taps, long presses and
 * pull-to-refresh. handleTouch updates the pull spinner and, on each down event, the horizontal
 * limits of the text block under the finger. It then feeds the event to a GestureDetector and a
 * ScaleGestureDetector, which call back into this class. Drags and flings run through an
 * EdgeLimitedScroller; updateScroll steps its animation, applies it to the view and fires the
 * one-shot ScrollFinishListener when it ends. Every handler reads the view field, which is set
 * from outside.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.opera.android.browser.obml.OBMLView;

public final class OBMLGestureHandler extends GestureListener
        implements GestureDetector.OnDoubleTapListener,
        ScaleGestureDetector.OnScaleGestureListener {

    /**
     * Gets the first look at every touch. When it intercepts one, neither detector sees the event.
     * onFling also reports vertical velocity to it.
     */
    public final ScrollState flingTracker;
    private final EdgeLimitedScroller scroller;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    /**
     * One fifth of the screen size. On a down event it sizes the vertical band that is searched
     * for a text block.
     */
    private final int touchSlop;
    /**
     * Set by a double tap so that handleDown swallows the next down event instead of resetting
     * gesture state.
     */
    private boolean skipTap;
    /**
     * Armed by each down event and cleared by a tap, long press, drag, fling or pinch.
     * clearLinkFocus clears the native focused link only while this is set.
     */
    private boolean linkFocused;
    /**
     * Whether the finger went down while a zoom or scroll animation was running. Such a touch
     * stops the animation but does not act as a tap or show press feedback.
     */
    private boolean scrolling;
    /**
     * While true, updateScroll does nothing. stopScrolling sets it; scrollBy, onFling and
     * handleDown clear it.
     */
    private boolean animating;
    private boolean flinging;

    /**
     * Pinch state set in onScaleBegin: the running scale relative to startZoom, and the focus
     * point in scaled content coordinates at that zoom.
     */
    private float scale;
    private float focusX;
    private float focusY;
    private int startZoom;

    public OBMLGestureHandler(Context context) {
        int screenSize = DensityUtils.getScreenSize();
        this.scroller = new EdgeLimitedScroller(context, screenSize);
        this.gestureDetector = new GestureDetector(context, this);
        this.gestureDetector.setOnDoubleTapListener(this);
        this.scaleDetector = new ScaleGestureDetector(context, this);
        // Example: a screen size of 1080 gives Math.round(216.0) = 216.
        this.touchSlop = Math.round(screenSize * 0.2f);
        this.flingTracker = new ScrollState(context, OBMLView.scrollSettings());
    }

    private void clearLinkFocus() {
        if (this.linkFocused) {
            OBMLView.clearFocusedLink();
            this.linkFocused = false;
        }
    }

    /**
     * A synthetic cancel resets the gesture detector, so any tap, long press or double tap still
     * pending for this touch is dropped.
     */
    public final void cancelTouch() {
        MotionEvent obtain = MotionEvent.obtain(
                0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        this.gestureDetector.onTouchEvent(obtain);
        obtain.recycle();
    }

    public final void stopScrolling() {
        // Setting animating first freezes updateScroll. The listener is then called and cleared,
        // so it fires only once.
        this.animating = true;
        this.scroller.stop();

        if (this.listener != null) {
            this.listener.onScrollFinished();
            this.listener = null;
        }
    }

    /**
     * Applies a drag delta. The delta is rounded, and horizontally it is added to any pull held
     * back earlier at a text block edge. The move is set up as a scroller animation that
     * updateScroll applies at once.
     */
    public final void scrollBy(float scrollX, float scrollY) {
        this.animating = false;
        this.flinging = false;

        int offset = this.view.scrollX;
        int v = this.view.scrollY;
        int dxi = Math.round(scrollX);
        int dyi = Math.round(scrollY);

        // edgeOffset holds the part of earlier drags that was not applied while the scroll clung
        // to an edge.
        int dx = this.scroller.edgeOffset + dxi;
        int dy = dyi;
        int duration = 0;

        // Edge handling applies only when a text block was found on the down event, that is, when
        // its left bound is below its right bound.
        if (this.scroller.startPosition < this.scroller.maxPosition) {
            int target = offset + dx;
            // min and max are the scroll positions that show the block's left and right edges.
            // Example: block 100 to 500 with viewport 300 gives min 100 and max 200.
            int min = Math.max(0, Math.min(
                    this.scroller.startPosition, this.scroller.maxPosition - this.scroller.viewportSize));
            int max = Math.max(this.scroller.startPosition, this.scroller.maxPosition - this.scroller.viewportSize);

            // Stop at the block edge being crossed, unless the view is already past it
            int edge;
            // edgeSlop widens the check: a view up to edgeSlop beyond the edge still counts as not
            // past it.
            if (dx < 0 && target < min && offset > min - this.scroller.edgeSlop) {
                edge = min;
            } else if (dx > 0 && target > max && offset < max + this.scroller.edgeSlop) {
                edge = max;
            } else {
                edge = target;
            }

            // Let the scroll creep past the edge and release it once the pull is strong enough
            if (!this.scroller.edgeReleased) {
                // Only a sixth of the overshoot is let through, and the rest goes into edgeOffset
                // for the next drag. Example: a target 40 beyond the edge gives distance 6, so the
                // view goes 6 past and edgeOffset becomes 34. A distance above edgeSlop releases
                // the edge for the rest of the touch.
                int distance = (target - edge) / 6;
                edge += distance;
                this.scroller.edgeOffset = target - edge;

                if (Math.abs(distance) > this.scroller.edgeSlop) {
                    this.scroller.edgeReleased = true;
                    this.scroller.edgeOffset = 0;
                }
            }

            // Once released, the full drag applies; otherwise the move ends at the edge position,
            // which may have crept past.
            dx = this.scroller.edgeReleased ? dx : edge - offset;
        }

        // After the edge is released the move animates instead of jumping. A running animation is
        // cut short and its target is used as the start, and the duration works out to 500 * 500 /
        // 500 = 500. Otherwise the duration stays 0.
        if (this.scroller.edgeReleased) {
            int length = 500;

            if (!this.scroller.flingScroller.isFinished()) {
                offset = this.scroller.target[0];
                v = this.scroller.target[1];
                this.scroller.flingScroller.abortAnimation();
            }

            duration = Math.round((float) length
                    * (float) Math.max(0, length) / (float) length);
        }

        int targetX = offset + dx;
        int targetY = v + dy;

        this.scroller.stop();
        this.scroller.target[0] = targetX;
        this.scroller.target[1] = targetY;
        // Records, for each axis, whether the move goes toward larger or equal values.
        this.scroller.directions[0] = targetX >= offset;
        this.scroller.directions[1] = targetY >= v;
        this.scroller.flingScroller.startScroll(offset, v, targetX - offset, targetY - v, duration);
        // Applies the first step right away rather than waiting for the next frame.
        updateScroll();
    }

    /**
     * Acts only once the view has a size and flingTracker has not intercepted the event. A down
     * event prepares the spinner and the edge limits before the detectors see it. Every event is
     * reported as handled.
     */
    public final boolean handleTouch(MotionEvent event) {
        boolean handled = true;

        try {
            if (this.view.hasSize() && !this.flingTracker.interceptTouch(event)) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The spinner spans the visible height between the top and bottom insets.
                        this.view.pullSpinner.setPosition(this.view.topInset,
                                this.view.viewHeight - this.view.topInset - this.view.bottomInset);
                        this.view.pullSpinner.setState(1);
                        this.view.setInteracting(true);

                        OBMLView view = this.view;
                        int x = Math.round(view.scrollX + event.getX());
                        int y = Math.round(view.scrollY + event.getY());
                        int offset = this.touchSlop;
                        EdgeLimitedScroller scroller = this.scroller;

                        // Searches for a text block in a band from three slop widths above the
                        // touch to four below, in document coordinates. Example: slop 216 gives a
                        // band 1512 scaled pixels tall before conversion.
                        int linkX = view.getDocumentX(x, y, view.zoom);
                        int maxY = view.getDocumentY(y - offset * 3, view.zoom);
                        int tapY = view.getDocumentY(y + offset * 4, view.zoom);
                        view.getTextAreaBoundingBox(linkX, maxY, tapY - maxY);

                        // The first and third values written to sTmpInts are converted back to
                        // scaled x. They become the scroller's left and right limits for this
                        // touch, and the edge state is reset.
                        int startY = OBMLView.sTmpInts[0];
                        int endY = OBMLView.sTmpInts[2];
                        int startX = view.getScaledX(startY, tapY, view.zoom);
                        int endX = view.getScaledX(endY, tapY, view.zoom);
                        int viewportSize = view.viewWidth;
                        scroller.startPosition = startX;
                        scroller.maxPosition = endX;
                        scroller.viewportSize = viewportSize;
                        scroller.edgeOffset = 0;
                        scroller.edgeReleased = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        // Reloads only when the spinner reports a long enough pull and the tab is
                        // not already loading. A short pull resets the spinner to state 0.
                        if (this.view.pullSpinner.shouldRefresh()) {
                            Tab tab = this.view.getDelegate().asTab();

                            if (!tab.isLoading()) {
                                tab.reload();
                                UsageTracker.getInstance().track(RefreshSource.PULL_TO_REFRESH);
                                this.view.pullSpinner.setState(2);
                                this.view.pullSpinner.setTab(this.view.getDelegate().asTab());
                            }
                        } else {
                            this.view.pullSpinner.setState(0);
                        }

                        this.view.setInteracting(false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        this.view.showScrollbars();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        this.view.pullSpinner.setState(0);
                        this.view.setInteracting(false);
                        break;
                    default:
                        break;

                }

                // Both detectors see every event that reaches here, so a pinch and a drag are
                // detected from the same stream.
                this.gestureDetector.onTouchEvent(event);
                this.scaleDetector.onTouchEvent(event);
            }
        } catch (Throwable ignored) {
        }

        return handled;
    }

    @Override
    public final boolean handleScroll(MotionEvent e1, MotionEvent e2, float scrollX, float scrollY) {
        // Clears link focus, so no tap callback for this touch acts on the link.
        clearLinkFocus();
        scrollBy(scrollX, scrollY);
        return true;
    }

    /**
     * Steps the scroller animation and applies the result to the view, clamped to the scroll
     * range. A finished animation stops the view's animations and fires the listener once; an
     * unfinished one sets gestureFinishPending on the view.
     */
    public final void updateScroll() {
        if (!this.animating) {
            if (!this.scroller.flingScroller.isFinished()) {
                this.scroller.flingScroller.computeScrollOffset();
                this.scroller.current[0] = this.scroller.currentPosition(true);
                this.scroller.current[1] = this.scroller.currentPosition(false);
                // Stops the scroller as soon as both axes reach their target.
                if (this.scroller.current[0] == this.scroller.target[0]
                        && this.scroller.current[1] == this.scroller.target[1]) {
                    this.scroller.stop();
                }
            }

            boolean finished = scroller.flingScroller.isFinished();
            int minY = -view.topInset;
            // The pull spinner may adjust the vertical position above the top. The result is then
            // clamped between -topInset and the view's maximum.
            int top = view.pullSpinner.adjustScrollY(scroller.current[1], minY);

            int left = Math.max(Math.min(
                    this.scroller.current[0], this.view.getMaxScrollX()), 0);
            top = Math.max(Math.min(top, this.view.getMaxScrollY()), minY);

            // The target position and zoom go to the view only while the animation runs; zeros are
            // passed once it has finished.
            int targetX = 0;
            int targetY = 0;
            int zoom = 0;

            if (finished) {
                this.view.stopAnimations();
            } else {
                targetX = this.scroller.target[0];
                targetY = this.scroller.target[1];
                zoom = this.view.zoom;
            }

            this.view.setScroll(left, top, this.view.zoom, targetX, targetY, zoom, true, true);

            if (!finished) {
                this.view.gestureFinishPending = true;
                return;
            }

            // The listener fires only after the last step, never while the animation is still
            // running.
            if (this.listener != null) {
                this.listener.onScrollFinished();
                this.listener = null;
            }
        }
    }

    /**
     * Returns true only for the down event right after a double tap, which it consumes by clearing
     * skipTap. Otherwise it stops any animation, records in scrolling whether one was running, and
     * arms link focus for a possible tap.
     */
    @Override
    public final boolean handleDown(MotionEvent event) {
        boolean handled = true;

        if (this.skipTap) {
            this.skipTap = false;
        } else {
            this.scrolling = this.view.targetZoom != 0 || !this.scroller.flingScroller.isFinished();
            this.view.stopAnimations();
            this.animating = false;
            this.scroller.stop();
            this.linkFocused = true;
            this.doubleTapped = false;
            OBMLView.clearFocusedLink();
            handled = false;
        }

        return handled;
    }

    private boolean doubleTapped;

    /**
     * Zooms so the text block under the tap fills the view width. With no block, it zooms in to
     * maxZoom centred on the tap, or, when already at maxZoom, zooms out to fit width if it can.
     */
    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        this.skipTap = true;
        this.doubleTapped = true;

        int x = Math.round(view.scrollX + event.getX());
        int y = Math.round(view.scrollY + event.getY());
        clearLinkFocus();

        OBMLView theView = view;
        int linkX = theView.getDocumentX(x, y, theView.zoom);
        int linkY = theView.getDocumentY(y, theView.zoom);
        // A band one unit high at the tap picks the block; equal left and right bounds mean no
        // block was found.
        theView.getTextAreaBoundingBox(linkX, linkY, 1);

        int viewLeft  = OBMLView.sTmpInts[0];
        int viewRight = OBMLView.sTmpInts[2];

        if (viewLeft != viewRight) {
            int viewTop    = OBMLView.sTmpInts[1];
            int viewBottom = OBMLView.sTmpInts[3];
            int imageWidth = theView.documentWidth;
            int windowWidth = theView.viewWidth;
            // The zoom that makes the block fill the view. Example: documentWidth 1000, viewWidth
            // 400 and a block 200 wide give 1000 * 400 / 200 = 2000, before clampZoom and the cap
            // at maxZoom.
            int optimalZoom = theView.clampZoom(imageWidth * windowWidth / (viewRight - viewLeft));
            int targetZoom = Math.min(optimalZoom, theView.maxZoom);

            int leftEdge   = theView.getScaledX(viewLeft, viewTop, targetZoom);
            int rightEdge  = theView.getScaledX(viewRight, viewTop, targetZoom);
            int topEdge    = theView.getScaledY(viewTop, targetZoom);
            int bottomEdge = theView.getScaledY(viewBottom, targetZoom);

            int windowHeight = theView.viewHeight - theView.topOffset;
            int viewportHeight = bottomEdge - topEdge;

            // Centres the block horizontally at the new zoom.
            int scrollX = (leftEdge + rightEdge - theView.viewWidth) / 2;

            // A block that fits the window height is centred vertically. A taller one is centred
            // on the tap, clamped so the window stays inside the block.
            int scrollY = viewportHeight <= windowHeight
                    ? (topEdge + bottomEdge - windowHeight) / 2
                    : MathUtils.clamp(
                    theView.getScaledY(linkY, targetZoom) - windowHeight / 2,
                    topEdge, bottomEdge - windowHeight);

            int clampedX = MathUtils.clamp(scrollX, 0, targetZoom - theView.viewWidth);
            int clampedY = MathUtils.clamp(
                    scrollY - theView.topOffset,
                    -theView.topInset,
                    theView.getMaxScrollYForZoom(targetZoom));

            // If the zoom would not change and the move is under a fifth of the view on each axis,
            // the double tap zooms out to fit width instead of moving.
            boolean skipAnimation = targetZoom == theView.zoom
                    && theView.canZoomOut()
                    && Math.abs(theView.scrollX - clampedX) < theView.viewWidth / 5
                    && Math.abs(theView.scrollY - clampedY) < windowHeight / 5;

            if (skipAnimation) {
                theView.zoomToFitWidth();
            } else {
                theView.a(targetZoom, clampedX, clampedY + theView.topOffset, true);
            }

        } else if (view.maxZoom > view.zoom) {
            view.a(view.maxZoom,
                    view.getScaledX(linkX, linkY, view.maxZoom) - view.viewWidth / 2,
                    view.getScaledY(linkY, view.maxZoom) - view.viewHeight / 2, true);
        } else if (view.canZoomOut()) {
            view.zoomToFitWidth();
        }

        return true;
    }

    /**
     * Ignored after a double tap. A long press whose touch stopped an animation still gets press
     * feedback, because scrolling is cleared before onShowPress runs. The delegate is offered a
     * context menu for the point. If none is shown and there is selectable text there, a selection
     * starts. The selection is refreshed in both cases.
     */
    @Override
    public final void onLongPress(MotionEvent event) {
        try {
            if (this.view != null && !this.doubleTapped) {
                if (this.scrolling) {
                    this.scrolling = false;
                    onShowPress(event);
                }
                if (linkFocused) {
                    this.linkFocused = false;
                }
                boolean handled = false;
                int textSelectionScaledX = Math.round(this.view.scrollX + event.getX());
                int textSelectionScaledY = Math.round(this.view.scrollY + event.getY());
                // Native lookup takes scaled coordinates, while the text check below takes
                // document coordinates.
                ContextMenuInfo info = this.view.nativeGetContextMenuInfo(
                        this.view.documentHandle, textSelectionScaledX, textSelectionScaledY, this.view.zoom);

                if (info != null) {
                    handled = this.view.getDelegate().showContextMenu(info);
                }

                if (!handled) {
                    OBMLView.clearFocusedLink();
                    int docX = this.view.getDocumentX(textSelectionScaledX, textSelectionScaledY, this.view.zoom);
                    int docY = this.view.getDocumentY(textSelectionScaledY, this.view.zoom);
                    if (this.view.hasSelectionTextAt(docX, docY)) {
                        this.view.showSelection(docX, docY);
                    }
                }

                this.view.refreshSelection();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The detector's factor is relative to the previous event, so the zoom is built from startZoom
     * times the running scale. After clamping, scale is reset to the clamped ratio so a pinch past
     * the limits does not build up. Example: start 1000, scale 1.0 and factor 1.2 give 1200; if
     * clampZoom caps it at 1100, scale becomes 1.1.
     */
    @Override
    public final boolean onScale(ScaleGestureDetector scaleFactor) {
        int rawZoom = Math.round(this.startZoom * this.scale * scaleFactor.getScaleFactor());
        int constrainedZoom = this.view.clampZoom(rawZoom);
        this.scale = (float)((float) constrainedZoom / (float) this.startZoom);

        // Keeps the content point under the pinch start focus under the current focus: the focus
        // content position times scale, minus the current screen focus.
        int scrollX = Math.round(this.focusX * this.scale - scaleFactor.getFocusX());
        int scrollY = Math.round(this.focusY * this.scale - scaleFactor.getFocusY());
        this.view.a(constrainedZoom, scrollX, this.view.topOffset + scrollY, false);

        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleFactor) {
        clearLinkFocus();
        this.scale = 1f;
        this.startZoom = this.view.zoom;
        // The focus in scaled content coordinates at the start zoom.
        this.focusX = this.view.scrollX + scaleFactor.getFocusX();
        this.focusY = this.view.scrollY + scaleFactor.getFocusY();
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleFactor) {
    }

    /**
     * Press feedback is given only for touches that did not stop an animation.
     */
    @Override
    public final void onShowPress(MotionEvent event) {
        if (!this.scrolling) {
            int x = Math.round(this.view.scrollX + event.getX());
            int y = Math.round(this.view.scrollY + event.getY());
            OBMLView.nativeOnShowPress(this.view.documentHandle, x, y, this.view.zoom);
        }
    }

    /**
     * Acts only if the down event armed link focus and nothing has cleared it since. A touch that
     * stopped an animation just clears the native focused link. Otherwise the selection is
     * refreshed if active, activeSelection is dropped, and the tap goes to native code unless the
     * selection still has text.
     */
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        try {
            if (this.linkFocused) {
                this.linkFocused = false;
                if (this.scrolling) {
                    OBMLView.clearFocusedLink();
                } else {
                    OBMLView view = this.view;
                    int textSelectionScaledX = Math.round(view.scrollX + event.getX());
                    int textSelectionScaledY = Math.round(view.scrollY + event.getY());

                    if (view.selectionController.isActive()) {
                        view.refreshSelection();
                    }

                    view.activeSelection = null;

                    if (!OBMLView.nativeSelectionHasText(view.documentHandle)) {
                        view.nativeOnTap(view.documentHandle, textSelectionScaledX, textSelectionScaledY, view.zoom);
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return true;
    }

    /**
     * The velocity is negated into scroller direction. The fling is bounded by the scroll range,
     * with the top at -topInset so the inset area can be reached. updateScroll then applies the
     * first step.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float scrollX, float scrollY) {
        clearLinkFocus();
        this.flinging = true;
        this.flingTracker.trackFling(scrollY);
        this.scroller.fling(this.view.scrollX, this.view.scrollY, (int)(-scrollX), (int)(-scrollY),
                0, this.view.getMaxScrollX(), -this.view.topInset, this.view.getMaxScrollY());
        this.animating = false;
        this.updateScroll();
        ZoomChangeEvent.postScaleChange(scrollY);
        return true;
    }

    /**
     * One-shot: updateScroll or stopScrolling clears it right after calling it.
     */
    public ScrollFinishListener listener;
    public OBMLView view;
}
