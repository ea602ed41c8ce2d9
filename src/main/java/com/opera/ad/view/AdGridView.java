package com.opera.ad.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import unnamed.emk;

/**
 * RecyclerView laid out as a fixed-size three-column grid.
 */
public class AdGridView extends RecyclerView {
    private GridLayoutManager layoutManager;
    private emk adapter;

    public AdGridView(Context context) {
        this(context, null);
    }

    public AdGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new GridLayoutManager(context, 3);
        setLayoutManager(layoutManager);
        adapter = new emk(context);
        setAdapter(adapter);
        setHasFixedSize(true);
        setWillNotDraw(true);
    }
}
