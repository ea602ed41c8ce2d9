/*
 * A list view that draws a fading edge and a scroll edge effect from helpers over its children,
 * can suppress its scroll bars, and can add a themed drawable state. Each constructor creates both
 * helpers from the layout attributes, passing null attributes for the Context-only one.
 * dispatchDraw then draws the children, the edge effect and the fading edge in that order, using
 * the fading strengths the list computes. The fading-edge length is stored in the helper when
 * there is one.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ListView;

import com.opera.android.R;
import unnamed.DrawLogger;
import unnamed.DrawableStateRefreshable;
import unnamed.FadingEdgeHelper;
import unnamed.FeatureFlags;
import unnamed.ScrollEdgeEffect;

public class FadingListView extends ListView implements DrawableStateRefreshable {

    public FadingListView(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public FadingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FadingListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        fadingEdge = FadingEdgeHelper.create(this, context, attrs);
        scrollEdgeEffect = ScrollEdgeEffect.create(this, context, attrs);
    }

    /**
     * While true, all three awakenScrollBars overloads return false without calling the list's own
     * versions.
     */
    private boolean scrollBarsSuppressed;

    @Override
    protected boolean awakenScrollBars() {
        if (scrollBarsSuppressed) return false;
        return super.awakenScrollBars();
    }

    @Override
    protected boolean awakenScrollBars(int startDelay) {
        if (scrollBarsSuppressed) return false;
        return super.awakenScrollBars(startDelay);
    }

    @Override
    protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
        if (scrollBarsSuppressed) return false;
        return super.awakenScrollBars(startDelay, invalidate);
    }

    private static final int[] fadingAttrs = new int[]{
            R.attr.state_themed
    };

    private ScrollEdgeEffect scrollEdgeEffect;
    private FadingEdgeHelper fadingEdge;

    private DrawLogger debugLogger;

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (DrawLogger.enabled) {
            if (debugLogger == null) {
                // Created lazily on the first draw with logging on, then reused for later draws.
                debugLogger = new DrawLogger(getClass().getSimpleName(), this);
            }
            debugLogger.log();
        }
        super.dispatchDraw(canvas);

        if (scrollEdgeEffect != null) {
            scrollEdgeEffect.draw(canvas);
        }

        if (fadingEdge != null) {
            fadingEdge.draw(canvas, this, getTopFadingEdgeStrength(), getBottomFadingEdgeStrength());
        }
    }

    @Override
    public int getVerticalFadingEdgeLength() {
        return fadingEdge == null ? super.getVerticalFadingEdgeLength()
                : fadingEdge.length;
    }

    @Override
    public final void refreshDrawable() {
        refreshDrawableState();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        int extraStates = 0;
        // Room for the extra state is reserved before the parent fills the array, and the flag is
        // checked again for the merge, so both checks must agree.
        if (FeatureFlags.isExtraStateEnabled()) { extraStates = fadingAttrs.length + 0; }

        int[] state = super.onCreateDrawableState(extraStates + extraSpace);
        if (FeatureFlags.isExtraStateEnabled()) {
            state = mergeDrawableStates(state, fadingAttrs);
        }

        return state;
    }

    @Override
    public void setFadingEdgeLength(int length) {
        // Without a helper the new length is dropped; the list's own setter is never called.
        if (fadingEdge != null) {
            fadingEdge.length = length;
        }
    }
}
