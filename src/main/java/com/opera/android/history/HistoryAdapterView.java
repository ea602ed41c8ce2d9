/*
 * An expandable list that keeps its current height in scrollExtent and, on every scroll, asks an
 * optional ScrollBarController to refresh its bars.
 */
package com.opera.android.history;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import unnamed.ScrollBarController;

/**
 * The history list: entries grouped by day. Its scroll bars are drawn by the frame around it,
 * which is told of every scroll and reads the visible extent from scrollExtent.
 */
public class HistoryAdapterView extends ExpandableListView {
    public ScrollBarController scrollBarController;
    public int scrollExtent;

    public HistoryAdapterView(Context context) {
        super(context);
    }

    public HistoryAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The visible extent is the view's own height, and it is updated on every resize.
        scrollExtent = h;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Null until the surrounding frame assigns a controller, so scrolls before then refresh
        // nothing.
        if (scrollBarController != null) {
            scrollBarController.refreshScrollBars();
        }
    }
}
