/*
 * Frame that hosts a HistoryAdapterView as its first child and draws a vertical scroll bar for it.
 * The bar's extent, offset and range come from that child. When inflation finishes, the child gets
 * this frame as its scroll-bar controller and can call refreshScrollBars. Setting
 * scrollBarsDisabled makes every awakenScrollBars variant return false without showing the bars.
 */
package com.opera.android.history;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.ScrollBarController;

public class HistoryFrameLayout extends FrameLayout implements ScrollBarController {
    public boolean scrollBarsDisabled;
    private HistoryAdapterView adapterView;

    public HistoryFrameLayout(Context context) {
        super(context);
        // ViewGroups skip drawing by default, and drawing must be on for the scroll bars to be
        // painted.
        setWillNotDraw(false);
    }

    public HistoryFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public HistoryFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HistoryFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setWillNotDraw(false);
    }

    @Override
    public final void refreshScrollBars() {
        awakenScrollBars();
    }

    @Override
    protected boolean awakenScrollBars() {
        return scrollBarsDisabled ? false : super.awakenScrollBars();
    }

    @Override
    protected boolean awakenScrollBars(int startDelay) {
        return scrollBarsDisabled ? false : super.awakenScrollBars(startDelay);
    }

    @Override
    protected boolean awakenScrollBars(int startDelay, boolean invalidate) {
        return scrollBarsDisabled ? false : super.awakenScrollBars(startDelay, invalidate);
    }

    @Override
    protected int computeVerticalScrollExtent() {
        // adapterView is set only in onFinishInflate, so these compute methods need the view
        // inflated first.
        return adapterView.scrollExtent;
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return adapterView.getScrollY();
    }

    @Override
    protected int computeVerticalScrollRange() {
        return adapterView.getHeight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child must be a HistoryAdapterView, or this cast throws.
        adapterView = (HistoryAdapterView) getChildAt(0);
        adapterView.scrollBarController = this;
    }
}
