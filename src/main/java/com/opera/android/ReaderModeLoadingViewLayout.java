/*
 * ViewGroup for the reader-mode loading view. It places the title and icon side by side, centered
 * horizontally, and the footer centered beneath them. The children are looked up in
 * onFinishInflate, so measuring, layout and tinting all need inflation to have finished. The
 * measured size spans the wider of the two rows, and the height is the icon height plus the footer
 * height.
 */
package com.opera.android;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.custom_views.StylingImageView;

import unnamed.DrawableStateRefreshable;
import unnamed.FeatureFlags;

public class ReaderModeLoadingViewLayout extends ViewGroup implements DrawableStateRefreshable {
    private StylingImageView iconView;
    private View titleView;
    private View footerView;

    public ReaderModeLoadingViewLayout(Context context) {
        super(context);
    }

    public ReaderModeLoadingViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReaderModeLoadingViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static void layoutChild(View child, int left, int top) {
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    /**
     * Tints only the icon, with the color from FeatureFlags.
     */
    @Override
    public final void applyColorState() {
        this.iconView.setIconTint(ColorStateList.valueOf(FeatureFlags.getTintColor()));
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        this.titleView = this.findViewById(R.id.reader_mode_loading_title);
        this.iconView = (StylingImageView)this.findViewById(R.id.item_icon);
        this.footerView = this.findViewById(R.id.reader_mode_loading_footer);
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int titleWidth = this.iconView.getMeasuredWidth() + this.titleView.getMeasuredWidth();
        int left = (this.getWidth() - titleWidth) / 2;
        // Centers the title vertically against the icon. Example: icon 48 px and title 20 px give
        // top 14. A title taller than the icon gets a negative top.
        int top = (this.iconView.getMeasuredHeight() - this.titleView.getMeasuredHeight()) / 2;
        layoutChild(this.titleView, left, top);
        // The icon sits right of the title at the top edge, so the icon defines the first row's
        // height.
        layoutChild(this.iconView, left + this.titleView.getMeasuredWidth(), 0);
        left = (this.getWidth() - this.footerView.getMeasuredWidth()) / 2;
        top = this.iconView.getMeasuredHeight();
        layoutChild(this.footerView, left, top);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The title height is not counted, because the title is centered inside the icon row.
        this.setMeasuredDimension(Math.max(this.iconView.getMeasuredWidth() + this.titleView.getMeasuredWidth(), this.footerView.getMeasuredWidth()), this.iconView.getMeasuredHeight() + this.footerView.getMeasuredHeight());
    }
}
