/*
 * Tracks three inputs: the tab list, a numeric mode and search mode. Whenever one of them changes,
 * it recomputes whether the tab bar shows and what fraction of the bar is on screen. setMode and
 * setSearchMode lead to updateState, which also sets privateMode from the active tab before
 * reporting to the state listener.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.opera.android.TabBar;
import com.opera.android.custom_views.ObservableEditText;

import unnamed.BarPosition;
import unnamed.DensityUtils;
import unnamed.ScaleListener;
import unnamed.Tab;
import unnamed.TabList;

/**
 * The browser's top bar: the omnibar with its buttons and, where there is room, the tab bar. It
 * knows the mode it is in, whether it is searching, and how much of it shows, which it reports to
 * its state listener.
 */
public class ActionBar extends FrameLayout {
    public TabBar tabBar;
    public BarPosition position = BarPosition.TOP;
    public boolean privateMode;
    /** The bar's buttons, hidden in full screen. */
    public View buttonContainer;
    public ScaleListener stateListener;
    private TabList tabs;
    private int mode;
    private boolean searchMode;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Takes the first child as the button container, so the layout must list the buttons
        // first.
        buttonContainer = getChildAt(0);
    }

    public final void setTabList(TabList tabList) {
        tabs = tabList;
        updateTabBar();
    }

    /** Shows the tab bar on large screens while there are tabs, and hides it otherwise. */
    public final void updateTabBar() {
        if (tabBar != null) {
            // The tab bar needs all four: a tablet, a tab list set, mode 0 and no search in
            // progress. For example, entering search hides it even on a tablet.
            boolean show = DensityUtils.isTablet() && tabs != null && mode == 0 && !searchMode;
            tabBar.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public final void setMode(int newMode) {
        mode = newMode;
        updateState(false);
    }

    public final void setSearchMode(boolean searching, boolean animate) {
        if (searchMode != searching) {
            searchMode = searching;
            updateState(animate);
        }
    }

    /**
     * Follows the active tab into or out of private mode, brings the tab bar in line with the
     * mode and reports how much of the bar shows.
     */
    public final void updateState(boolean animate) {
        Tab active = tabs != null ? tabs.getActiveTab() : null;
        // Reset on every call, so a null tab list or no active tab leaves the bar out of private
        // mode.
        privateMode = active != null && TabBar.isPrivateTab(active);
        updateTabBar();
        if (stateListener != null) {
            // The fraction is 1 plus the vertical offset over the height, clamped to 0..1. Height
            // 100 with translationY -40 gives 0.6, and -150 gives 0. An unmeasured bar (height 0)
            // counts as fully shown, which avoids dividing by zero.
            float shown = getHeight() == 0 ? 1f
                    : Math.max(0f, Math.min(1f, 1f + getTranslationY() / getHeight()));
            // While searching, the listener always hears 1, whatever the offset.
            stateListener.onScaleChanged(searchMode ? 1f : shown);
        }
    }

    public final void refresh() {
        refreshDrawableState();
        updateState(false);
        requestLayout();
    }

    /** Moves the focus to the field and brings up the keyboard for it. */
    public final void focusField(ObservableEditText field) {
        // The keyboard is asked for only if the field actually took focus.
        if (field.requestFocus()) {
            InputMethodManager manager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
