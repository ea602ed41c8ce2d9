/*
 * Pull-to-refresh ring driven by the page's scroll code. While dragging, onPull and adjustScrollY
 * turn overscroll into a pull distance. shouldRefresh tells the caller when that distance reaches
 * the threshold, and the caller then switches to the refreshing state. While refreshing, onDraw
 * spins the ring by wall-clock time and schedules itself again each frame until stop or setState
 * returns to idle.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import unnamed.EventBus;
import unnamed.PullState;
import unnamed.SpinnerEventSubscriber;
import unnamed.SpinnerRing;
import unnamed.SpinnerState;
import unnamed.Tab;

/**
 * The pull-to-refresh indicator over a page: a ring that fills while the page is pulled down and
 * spins while the refresh it started runs. States: 0 idle, 1 dragging, 2 refreshing.
 */
public class PullSpinner extends View {
    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int REFRESHING = 2;
    /**
     * One full turn of the spinning ring every 1300 ms.
     */
    private static final long TURN_MS = 1300;

    private final SpinnerRing ring = new SpinnerRing();
    private final PullState pull = new PullState(this, (byte) 0);
    private final SpinnerEventSubscriber subscriber = new SpinnerEventSubscriber(this, (byte) 0);
    /**
     * Pull distance, 80 dp in pixels, at which a release should refresh and the ring stops moving
     * down.
     */
    private final float threshold;
    private final float diameter;
    private int state = IDLE;
    /**
     * How far the page has been pulled past its top, in pixels; never negative.
     */
    private float distance;
    private int pageTop;
    private long spinStart;

    public PullSpinner(Context context) {
        this(context, null);
    }

    public PullSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        threshold = 80 * density;
        diameter = 40 * density;
        ring.kFillColor = Color.WHITE;
        ring.arrowColor = Color.rgb(0xd0, 0x1f, 0x2d);
        ring.kStrokeColor = Color.LTGRAY;
    }

    public static SpinnerState getState(PullSpinner spinner) {
        SpinnerState[] states = SpinnerState.values();
        // States map to SpinnerState by index, and any higher number clamps to the last constant.
        return states[Math.min(spinner.state, states.length - 1)];
    }

    /** The sweep of the arc for a progress from 0 to 1: slow at both ends. */
    public static float interpolateSweep(float progress) {
        // Clamped to 0..1, then eased with a cosine curve: 0 gives 0, 0.5 gives 0.5, 1 gives 1,
        // and 0.25 gives about 0.15.
        return (float) (1 - Math.cos(Math.PI * Math.max(0f, Math.min(1f, progress)))) / 2f;
    }

    public static float normalizeAngle(float angle) {
        // Java's % keeps the sign, so negatives are shifted up: -30 gives 330 and 720 gives 0.
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with the unregister on detach, so events only reach the
        // subscriber while the view is attached.
        EventBus.register(subscriber);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.unregister(subscriber);
        super.onDetachedFromWindow();
    }

    /** Places the spinner over the page that is pulled. */
    public final void setPosition(int top, int height) {
        pageTop = top;
        // Centred horizontally in this view and vertically on the page band passed in.
        pull.setPosition(getWidth() / 2f, top + height / 2f);
    }

    /** A scroll of the page while dragging: a negative dy pulls down. */
    public final void onPull(int dy, int dx) {
        if (state != DRAGGING) {
            return;
        }
        // A dy of -15 from distance 0 gives 15; an upward scroll shrinks the distance down to 0.
        distance = Math.max(0f, distance - dy);
        // A scroll of zero in both axes marks the pull as released.
        if (dy == 0 && dx == 0) {
            pull.released = true;
        }
        invalidate();
    }

    /**
     * A page scroll to scrollY while dragging: the part above minY pulls the spinner, and scrolling
     * back first lets the pull go. Returns the scroll that the page keeps.
     */
    public final int adjustScrollY(int scrollY, int minY) {
        // Outside a drag, or with nothing pulled and the scroll at or below minY, the page keeps
        // its scroll.
        if (state != DRAGGING || scrollY >= minY && distance == 0) {
            return scrollY;
        }
        // With distance 30 and minY 0, scrollY -20 makes the distance 50 and the page stays at 0.
        // scrollY 40 empties the pull and the page keeps 10.
        float pulled = distance - (scrollY - minY);
        distance = Math.max(0f, pulled);
        invalidate();
        return pulled < 0 ? minY - (int) pulled : minY;
    }

    public final boolean shouldRefresh() {
        return state == DRAGGING && distance >= threshold;
    }

    public final void setState(int state) {
        this.state = state;
        if (state == REFRESHING) {
            // The spin angle is measured from this moment.
            spinStart = System.currentTimeMillis();
        } else {
            // Any state other than refreshing drops the pull, so a new drag starts from zero.
            distance = 0;
            pull.reset();
        }
        setVisibility(state == IDLE ? INVISIBLE : VISIBLE);
        invalidate();
    }

    /** The tab whose reload the spinner shows; its load ends the spinning. */
    public final void setTab(Tab tab) {
        subscriber.setTarget(tab);
    }

    public final void stop() {
        subscriber.setTarget(null);
        // The target is cleared first, so no later event acts on the old tab.
        setState(IDLE);
    }

    public final void reset() {
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (state == IDLE) {
            return;
        }
        // Dragging: distance over threshold, so 40 of 160 px gives 0.25. Refreshing: the share of
        // the current 1300 ms turn, so 650 ms in gives 0.5.
        float progress = state == DRAGGING ? Math.min(1f, distance / threshold)
                : ((System.currentTimeMillis() - spinStart) % TURN_MS) / (float) TURN_MS;
        float travel = state == DRAGGING ? Math.min(distance, threshold) : threshold;
        float left = (getWidth() - diameter) / 2f;
        // The ring's bottom edge sits travel pixels below the page top, so it slides down with the
        // pull and stops at the threshold.
        float top = pageTop + travel - diameter;
        ring.configure(left, top, left + diameter, top + diameter, diameter, diameter / 12f, 0.6f);
        // While dragging the ring stays at -90 degrees, the top; while refreshing it turns with
        // progress.
        ring.draw(canvas, state == DRAGGING ? -90f : progress * 360f, progress);
        if (state == REFRESHING) {
            // Schedules the next frame only while refreshing, so the spin keeps running until the
            // state changes.
            postInvalidateOnAnimation();
        }
    }
}
