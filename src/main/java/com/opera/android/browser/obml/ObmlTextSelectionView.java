/*
 * Draws the two selection handles over an OBML page and turns touches into native calls that move
 * the selection's start or end. A touch-down picks whichever handle is nearer, and each move
 * inside the view moves that handle straight away. A move outside the view hands the touch point
 * to the SelectionAutoScroller and posts it to run. Every handle position is read back from the
 * engine through the page's documentHandle and turned from document to view coordinates by
 * subtracting the page's scroll offsets. The PageScroller shares those same scrollX and scrollY
 * fields, so scrolling moves the handles on the next draw.
 */
package com.opera.android.browser.obml;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import unnamed.SelectionAutoScroller;
import unnamed.SelectionPresenter;
import unnamed.SelectionSettings;

/**
 * The overlay for selecting text on an OBML page: it shows the two selection handles the engine
 * reports, moves them as they are dragged and scrolls the page while a handle is held outside
 * the view. The selection itself lives in the engine.
 */
public final class ObmlTextSelectionView extends View {
    /** Told when the selection changes: whether there is one, and its start and end offsets. */
    public interface SelectionListener {
        void onSelectionChanged(boolean hasSelection, int start, int end);
    }

    /** Scrolls the page under the selection. */
    public static final class PageScroller {
        /**
         * The page whose scroll offsets are changed, and the view that is redrawn after each
         * change.
         */
        private final OBMLView page;
        private final View view;

        PageScroller(OBMLView page, View view) {
            this.page = page;
            this.view = view;
        }

        /**
         * Each offset is clamped at zero and has no upper bound here, for example scrollX 10 with
         * dx -25 becomes 0, not -15.
         */
        public void scrollBy(int dx, int dy) {
            page.scrollX = Math.max(0, page.scrollX + dx);
            page.scrollY = Math.max(0, page.scrollY + dy);
            view.invalidate();
        }
    }

    /**
     * Shared with PageScroller; its scrollX and scrollY turn document coordinates into view
     * coordinates throughout this class.
     */
    private final OBMLView page;
    private final PageScroller scroller;
    private final SelectionAutoScroller autoScroller;
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    public SelectionListener selectionListener;
    /**
     * Which handle the current drag moves: true for start, false for end; set on each touch-down.
     */
    private boolean draggingStart;
    /**
     * True between a touch-down and the matching up or cancel; moves outside a drag are not
     * handled.
     */
    private boolean dragging;

    private ObmlTextSelectionView(Activity activity, OBMLView page) {
        super(activity);
        this.page = page;
        this.scroller = new PageScroller(page, this);
        this.autoScroller = new SelectionAutoScroller(this);
        // 12 dp in pixels, for example 24 px at density 2; it is both the circle radius and the
        // gap below the text.
        this.handleRadius = 12 * getResources().getDisplayMetrics().density;
        // The default listener only redraws, so the handles follow the engine's selection; a
        // caller can replace it because the field is public.
        this.selectionListener = (hasSelection, start, end) -> invalidate();
        handlePaint.setColor(Color.rgb(0x19, 0x76, 0xd2));
    }

    /** Starts selecting at the point the settings name. */
    public static ObmlTextSelectionView create(SelectionSettings settings, Activity activity,
            SelectionPresenter presenter) {
        // Selection is turned on at the settings point before the view is registered as the page's
        // activeSelection.
        ObmlTextSelectionView view = new ObmlTextSelectionView(activity, settings.view);
        settings.view.setSelectionEnabled(true, settings.x, settings.y);
        settings.view.activeSelection = view;
        return view;
    }

    public static PageScroller getScroller(ObmlTextSelectionView view) {
        return view.scroller;
    }

    /** Moves the start handle (when start is set) or the end handle to the view point. */
    public static void moveHandle(ObmlTextSelectionView view, boolean start, int x, int y) {
        OBMLView page = view.page;
        // View point to document point: a touch at x 100 with scrollX 300 sets the handle at
        // document x 400.
        int docX = x + page.scrollX;
        int docY = y + page.scrollY;
        if (start) {
            OBMLView.nativeSelectionSetStart(page.documentHandle, docX, docY);
        } else {
            OBMLView.nativeSelectionSetEnd(page.documentHandle, docX, docY);
        }
        // Fires after every handle move, so the default listener redraws the handles at their new
        // places.
        view.selectionListener.onSelectionChanged(true, 0, 0);
    }

    public void clearSelection() {
        // The auto scroller is stopped first so that it cannot move a handle after selection is
        // turned off.
        autoScroller.stop();
        page.setSelectionEnabled(false, 0, 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHandle(canvas, OBMLView.nativeSelectionGetStartArea(page.documentHandle), true);
        drawHandle(canvas, OBMLView.nativeSelectionGetEndArea(page.documentHandle), false);
    }

    private void drawHandle(Canvas canvas, int[] area, boolean start) {
        if (area == null || area.length < 4) {
            return;
        }
        // The start handle hangs under the left edge of its area and the end handle under the
        // right edge. For example, area {50, 200, 30, 20}, scroll (0, 100) and radius 24 give
        // start x 50, end x 80, and y 200 + 20 - 100 + 24 = 144.
        float x = (start ? area[0] : area[0] + area[2]) - page.scrollX;
        float y = area[1] + area[3] - page.scrollY + handleRadius;
        canvas.drawCircle(x, y, handleRadius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                int[] startArea = OBMLView.nativeSelectionGetStartArea(page.documentHandle);
                int[] endArea = OBMLView.nativeSelectionGetEndArea(page.documentHandle);
                // Ties go to the start handle. A missing area counts as infinitely far, so the
                // other handle is chosen.
                draggingStart = distance(startArea, true, x, y) <= distance(endArea, false, x, y);
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    return false;
                }
                // The view's own rectangle in view coordinates; a point inside it moves the handle
                // directly.
                Rect bounds = new Rect(0, 0, getWidth(), getHeight());
                if (bounds.contains(x, y)) {
                    autoScroller.stop();
                    moveHandle(this, draggingStart, x, y);
                } else {
                    // The auto scroller reads this state on each run, so it is refreshed on every
                    // outside move, even while it is already running.
                    autoScroller.bounds = bounds;
                    autoScroller.isDragging = draggingStart;
                    autoScroller.touchX = x;
                    autoScroller.touchY = y;
                    // It is posted only once per run; later moves just update its touch point.
                    if (!autoScroller.running) {
                        autoScroller.running = true;
                        autoScroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        autoScroller.lastFrameTime = autoScroller.startTime;
                        post(autoScroller);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                autoScroller.stop();
                return true;
            default:
                return false;
        }
    }

    private float distance(int[] area, boolean start, int x, int y) {
        if (area == null || area.length < 4) {
            return Float.MAX_VALUE;
        }
        // Measured to the bottom corner of the text area rather than the circle's centre, which is
        // drawn handleRadius lower.
        float hx = (start ? area[0] : area[0] + area[2]) - page.scrollX;
        float hy = area[1] + area[3] - page.scrollY;
        return (float) Math.hypot(hx - x, hy - y);
    }
}
