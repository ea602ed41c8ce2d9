/*
 * Holds gesture fields for outside code and runs the fast-scroll thumb itself. setBounds fixes the
 * thumb's area along the right edge. trackFling shows the thumb and places it to match the scroll
 * offset. interceptTouch lets the user drag it and scrolls the page to match, and getThumbState
 * tells the drawing code what to show.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;

/**
 * The scrolling of a page: the gesture under way (its mode, pointer and animators) and the fast
 * scroll thumb, which appears after a fast fling and can then be dragged along the right edge.
 */
public final class ScrollState {
    /** Told when the scrolling is reset. */
    public interface Listener {
        void onReset();
    }

    /**
     * Either direction counts, because trackFling compares the absolute velocity.
     */
    private static final float FAST_FLING = 4000f;

    public ScrollMode mode = ScrollMode.IDLE;
    public ValueAnimator flingAnimator;
    public ValueAnimator scrollAnimator;
    public int pointerId = -1;
    /**
     * A no-op default, so callers can call onReset without a null check.
     */
    public Listener listener = () -> { };
    /** The thumb images: normal and pressed. */
    public final Drawable[] thumbDrawables;
    /** The thumb being dragged, or -1. */
    public int pressedThumb = -1;
    private final Rect area = new Rect();
    private final int thumbWidth;
    private final int thumbHeight;
    private boolean thumbShown;
    private int thumbTop;
    private int touchOffset;
    /** The page the thumb scrolls. */
    private final ScrollControl control;

    public ScrollState(Context context, ScrollControl control) {
        this.control = control;
        float density = context.getResources().getDisplayMetrics().density;
        // The thumb is 24 by 48 dp, truncated to whole pixels; a density of 1.5 gives 36 by 72.
        thumbWidth = (int) (24 * density);
        thumbHeight = (int) (48 * density);
        thumbDrawables = new Drawable[] {thumb(Color.GRAY), thumb(Color.DKGRAY)};
    }

    private Drawable thumb(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(thumbWidth / 2f);
        drawable.setSize(thumbWidth, thumbHeight);
        return drawable;
    }

    /** The part of the view the thumb moves in. */
    public void setBounds(int top, int width, int height) {
        area.set(width - thumbWidth, top, width, height);
        // Keeps the thumb inside the new area. If the area is shorter than the thumb, max wins and
        // the thumb sits at the top.
        thumbTop = Math.max(area.top, Math.min(thumbTop, area.bottom - thumbHeight));
    }

    public void getThumbBounds(Rect out) {
        out.set(area.left, thumbTop, area.right, thumbTop + thumbHeight);
    }

    /** 0 hidden, 1 shown, 2 dragged. */
    public int getThumbState() {
        return pressedThumb != -1 ? 2 : thumbShown ? 1 : 0;
    }

    /** A fast fling shows the thumb. */
    public void trackFling(float velocity) {
        if (Math.abs(velocity) >= FAST_FLING) {
            thumbShown = true;
            int range = control.getMaxScrollOffset();
            int track = area.height() - thumbHeight;
            // Maps the scroll offset to the thumb position; the long product avoids int overflow,
            // and a range of 0 parks the thumb at the top. An offset of 500 out of 1000 on a 900
            // px track puts the thumb 450 px below area.top.
            thumbTop = area.top + (range > 0 ? (int) ((long) control.getScrollOffset() * track / range) : 0);
            control.refresh();
        }
    }

    /** Takes the touches that grab and drag the shown thumb. */
    public boolean interceptTouch(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (thumbShown && x >= area.left && y >= thumbTop && y < thumbTop + thumbHeight) {
                    pressedThumb = 0;
                    // Remembering where the finger grabbed the thumb stops the thumb from jumping
                    // so that its top sits under the finger.
                    touchOffset = y - thumbTop;
                    // Any running fling is stopped first so that it does not fight the drag.
                    control.stopScroll();
                    control.onScrollStart();
                    return true;
                }
                // Any down that misses the thumb hides it and lets the touch go to the page.
                thumbShown = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == -1) {
                    return false;
                }
                thumbTop = Math.max(area.top, Math.min(y - touchOffset, area.bottom - thumbHeight));
                int track = area.height() - thumbHeight;
                // The inverse of the fling mapping: 450 px down a 900 px track with a maximum of
                // 1000 scrolls to 500. A track of 0 gives 0 instead of dividing by zero.
                control.scrollToOffset(track > 0
                        ? (int) ((long) (thumbTop - area.top) * control.getMaxScrollOffset() / track) : 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == -1) {
                    return false;
                }
                // Ends the drag but leaves the thumb shown until a later down misses it.
                pressedThumb = -1;
                control.onScrollEnd();
                return true;
            default:
                // While a drag is under way, other actions, such as extra pointers, are consumed
                // too.
                return pressedThumb != -1;
        }
    }
}
