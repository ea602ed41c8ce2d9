/*
 * View that keeps its centre point current on each size change and draws every GaugeElement in its
 * public list, in list order.
 */
package com.opera.android.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.GaugeElement;

/**
 * A round gauge: its elements are drawn around the centre of the view, in the order added.
 */
public class GaugeView extends View {
    private final PointF center = new PointF();
    /**
     * Public and mutable: list order is draw order, so later elements paint over earlier ones.
     */
    public final List<GaugeElement> elements = new ArrayList<>();

    public GaugeView(Context context) {
        super(context);
    }

    public GaugeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GaugeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the live PointF, not a copy, so it changes after each resize and changes made to it
     * affect the view.
     */
    public static PointF getCenter(GaugeView view) {
        return view.center;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stays (0, 0) until the first size change; a 300 by 200 view gives (150, 100).
        center.set(w / 2f, h / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (GaugeElement element : elements) {
            element.draw(canvas);
        }
    }
}
