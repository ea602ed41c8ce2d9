/*
 * A non-reversed linear layout manager that lays out at least a fixed number of extra pixels
 * beyond the visible area; e.g. a default of 0 and a configured 300 give 300.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;


public class ExtraLayoutSpaceLinearLayoutManager extends LinearLayoutManager {

    private final int extraLayoutSpace;

    public ExtraLayoutSpaceLinearLayoutManager(Context context,
                                               int orientation,
                                               int extraLayoutSpace) {
        super(context, orientation, false);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        return Math.max(super.getExtraLayoutSpace(state), extraLayoutSpace);
    }
}
